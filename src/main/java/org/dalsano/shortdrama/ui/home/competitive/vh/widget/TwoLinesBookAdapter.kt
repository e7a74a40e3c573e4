/*
 * Shows a ranked list of board books in a RecyclerView, each row with its 1-based rank, title,
 * popularity text and cover, and a click that opens the book's detail screen. The adapter keeps
 * its own mutable copy of the list, which setList replaces wholesale before a full refresh. Each
 * view holder sizes its cover once, when it is created, from the screen width, so recycled rows
 * keep that size.
 */
package org.dalsano.shortdrama.ui.home.competitive.vh.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixHotBookItemBinding
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.ui.home.competitive.ActivityHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import splitties.init.appCtx

class TwoLinesBookAdapter(
    private val mContext: Context,
    data: List<BoardBookInfo>
) :
    RecyclerView.Adapter<TwoLinesBookAdapter.TwoLinesBookViewHolder>() {
    private var datas: MutableList<BoardBookInfo>? = null
    private var pageName: String? = null

    init {
        // Copies the given list, so later clear and addAll calls in setList change only this copy
        // and never the caller's list.
        datas = ArrayList(data)
    }

    override fun getItemCount(): Int {
        return if (datas == null) {
            0
        } else datas!!.size
    }

    fun setList(list: List<BoardBookInfo>) {
        datas!!.clear()
        datas!!.addAll(list)
        // The whole list may change, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun setPageName(pageName: String?) {
        this.pageName = pageName
    }

    override fun onBindViewHolder(holder: TwoLinesBookViewHolder, position: Int) {
        val bookBoardInfo: BoardBookInfo = datas!![position]
        // Ranks are 1-based: the row at position 0 shows "1".
        holder.binding.bookRanking.setText((position + 1).toString() + "")
        XMViewUtil.setText(holder.binding.bookName, bookBoardInfo.title)
        XMViewUtil.setText(holder.binding.bookPopulartyNumber, mContext.getString(R.string.store_popularity_10k, bookBoardInfo.popularity.toString()))
        XMViewUtil.setCoverData(
            mContext,
            holder.binding.bookCover,
            bookBoardInfo.cover_url ?: "",
            R.drawable.ic_default_cover
        )
        // The listener is set again on every bind, so a recycled row opens the book now bound to
        // it; a null board name is passed as an empty string.
        holder.itemView.setOnClickListener(View.OnClickListener {
            ActivityHelper.gotoDetail(
                mContext, bookBoardInfo, bookBoardInfo.boardName ?: ""
            )
        })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TwoLinesBookViewHolder {
        val layoutInflater =
            appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding =
            QuavitixHotBookItemBinding.inflate(layoutInflater, viewGroup, false)
        return TwoLinesBookViewHolder(binding)
    }

    inner class TwoLinesBookViewHolder(binding: QuavitixHotBookItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        var binding: QuavitixHotBookItemBinding

        init {
            this.binding = binding
            // Cover is an eighth of the screen width with a 1:1.6 aspect ratio
            val width = Tools.getScreenWidth(mContext) / 8 - SizeKT._6dp
            val coverLp = this.binding.bookCover.layoutParams as LinearLayout.LayoutParams
            coverLp.width = width
            coverLp.height = (width * 1.6f).toInt()
            this.binding.bookCover.layoutParams = coverLp
        }
    }
}
