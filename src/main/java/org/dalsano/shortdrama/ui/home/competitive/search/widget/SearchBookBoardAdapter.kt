/*
 * Shows a ranked list of hot-search books and opens the player for a tapped book. The adapter
 * holds the list and inflates one item layout per holder. It passes each position to the holder's
 * bind as the rank. bind fills in the cover, the name and a category·status·popularity subtitle.
 * It then colours the rank number, shows or hides a tag icon by rank, and installs a click
 * listener. setData swaps the whole list and redraws every row.
 */
package org.dalsano.shortdrama.ui.home.competitive.search.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.quavitix.app.R
import org.dalsano.core.util.XMViewUtil
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.shortdrama.ui.home.competitive.search.BookBoardInfo

/**
 * 书籍热搜表Adapter
 *
 * @param mContext 上下文
 * @param mDataList 热搜列表
 */
class SearchBookBoardAdapter(
    private val mContext: Context,
    private var mDataList: List<BookBoardInfo>
) : RecyclerView.Adapter<SearchBookBoardAdapter.BookBoardViewHolder>() {

    var layoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Keeps the given list reference instead of copying it, then refreshes all rows, so every rank
     * is recomputed from the new positions.
     */
    fun setData(list: List<BookBoardInfo>) {
        mDataList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BookBoardViewHolder, position: Int) {
        // The adapter position doubles as the rank, so position 0 is shown as number 1 with the
        // top tag.
        holder.bind(mDataList[position], position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BookBoardViewHolder {
        val view =
            layoutInflater.inflate(R.layout.quavitix_item_search_book_board_layout, viewGroup, false)
        return BookBoardViewHolder(view, mContext)
    }

    /***
     * 书籍ViewHolder
     */
    inner class BookBoardViewHolder(itemView: View, private val context: Context) :
        RecyclerView.ViewHolder(itemView) {
        private val coverImage: ImageView
        private val nameText: TextView
        private val rankText: TextView
        private val attrText: TextView
        private val tagImage: ImageView

        init {
            this.rankText = itemView.findViewById(R.id.tv_search_book_board_rank)
            this.coverImage = itemView.findViewById(R.id.iv_search_book_board_cover)
            this.nameText = itemView.findViewById(R.id.tv_search_book_board_name)
            this.attrText = itemView.findViewById(R.id.tv_search_book_board_attr)
            this.tagImage = itemView.findViewById(R.id.iv_search_book_board_tag)
        }

        /**
         * 构建副标题字符串
         *
         * @param bookBoardInfo 热搜书籍信息
         * @return 组合成最终的副标题字符串
         */
        private fun buildSubtitle(bookBoardInfo: BookBoardInfo): String {
            // The result has the form categoryName·bookStatus·popularityText, and the format of
            // popularity decides which string resource is used.
            val sb = StringBuffer()
            sb.append(bookBoardInfo.categoryName).append("·")
            sb.append(bookBoardInfo.bookStatus).append("·")
            val popularity = bookBoardInfo.popularity
            // For example, a popularity of "1.5" uses store_popularity_10k, while "800" uses
            // info_format_total_views; both receive the raw string as the format argument.
            if (popularity.contains(".")) {//含有小数点时以万为单位
                sb.append(context.getString(R.string.store_popularity_10k, bookBoardInfo.popularity))
            } else {
                sb.append(context.getString(R.string.info_format_total_views, bookBoardInfo.popularity))
            }
            return sb.toString()
        }

        /**
         * 根据排名加载对应的标签图标
         *
         * @param imageView 需要显示图片的ImageView
         * @param rank      排名，0显示爆标识，1-2显示热标识，其他隐藏
         */
        private fun setTagIcon(imageView: ImageView, rank: Int) {
            // Visibility is reset first because holders are reused: a row bound at rank 5 leaves
            // the icon GONE, and a later bind at rank 0 must show it again.
            imageView.visibility = View.VISIBLE
            when (rank) {
                0 -> imageView.setImageResource(R.drawable.wv_ic_search_boom)
                1 -> imageView.setImageResource(R.drawable.wv_ic_search_hot)
                2 -> imageView.setImageResource(R.drawable.wv_ic_search_hot)
                else -> {
                    imageView.visibility = View.GONE
                }
            }
        }

        /**
         * 排名标签设置
         *
         * @param context   显示排名的宫格TextView的上下文
         * @param textView  显示排名的宫格TextView
         * @param rank      排名
         */
        private fun setRankLabel(context: Context, textView: TextView, rank: Int) {
            // Displays a one-based number, so rank 0 shows "1".
            textView.text = (rank + 1).toString()
            val resId: Int
            // resId holds an ARGB colour that goes straight to setTextColor, not a resource id;
            // ranks 0, 1 and 2 each get their own colour and every other rank shares one.
            when (rank) {
                0 -> resId = 0xFFFF5253.toInt()
                1 -> resId = 0xFFF77325.toInt()
                2 -> resId = 0xFFFAB43B.toInt()
                else -> resId = 0xFF999999.toInt()
            }
            textView.setTextColor(resId)
        }

        /***
         * 点击子view开展跳转
         */
        private fun onBookClick(adapter: SearchBookBoardAdapter, boardInfo: BookBoardInfo, view: View) {
            try {
                val mContext = adapter.mContext
                // The id is parsed to Int and turned back into a string for the player intent,
                // which uses source "search". A non-numeric id throws here, and any throwable,
                // including one from startActivity, is swallowed, so the tap does nothing.
                val bookId = boardInfo.bookId.toInt()
                mContext.startActivity(DramaPlayerActivity.playVideo(mContext, bookId.toString(), "search"))
            } catch (ignored: Throwable) {
            }
        }

        /**
         * 数据绑定
         *
         * @param bookBoardInfo 热搜书籍信息
         */
        fun bind(bookBoardInfo: BookBoardInfo, rank: Int) {
            XMViewUtil.setCoverData(mContext, coverImage, bookBoardInfo.cover, R.drawable.ic_default_cover)
            XMViewUtil.setText(nameText, bookBoardInfo.bookName)
            XMViewUtil.setText(attrText, buildSubtitle(bookBoardInfo))
            setRankLabel(context, rankText, rank)
            setTagIcon(tagImage, rank)
            // The listener is set on every bind so that a recycled row opens the book it currently
            // shows.
            itemView.setOnClickListener { view -> onBookClick(this@SearchBookBoardAdapter, bookBoardInfo, view) }
        }
    }

}
