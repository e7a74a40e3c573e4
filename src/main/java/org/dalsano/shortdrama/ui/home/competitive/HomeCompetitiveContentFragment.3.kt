package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardHotTagItemBinding
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.SizeKT
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {

    private val binding: QuavitixNewboardTabContentCompetitiveBinding by bindings()
    lateinit var adapter: NewCompetiveAdapter

    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {
        abstract fun bindData(channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }

    class HotLabelViewHolder(var context: Context?, itemView: View) : INewCompetiveViewHolder(itemView) {

        var selectPdInfo: BoardLabelInfo.PdInfo? = null
        var mChannel = -1
        var pageNamme: String = ""

        val dimensPadding = SizeKT._10dp
        val dimensPaddingLeft = SizeKT._18dp

        var binding: QuavitixNewboardHotTagItemBinding = QuavitixNewboardHotTagItemBinding.bind(itemView)

        var newBoardBooksAdapter : NewBoardBooksStyle3Adapter? = null

        init {
            // Construction needs a non-null context. Otherwise it throws here.
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 1)

            val adapter = NewBoardBooksStyle3Adapter(context!!)
            newBoardBooksAdapter = adapter
            binding.newboardRecyclerView.adapter = adapter

            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        private fun getItemView(
            scrollView: HorizontalScrollView, rv: RecyclerView, infoList: List<BoardLabelInfo>, parent: ViewGroup,
            position: Int, info: BoardLabelInfo.PdInfo, name: String, spreadId: String
        ): RadioButton {
            val isFirst = position == 1

            val inflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view =
                inflater.inflate(R.layout.quavitix_newboard_label_view, parent, false) as RadioButton

            XMViewUtil.setText(view, info.pdName ?: "")
            // The click handler turns this id back into an infoList index with id - 1, so the two
            // must change together.
            view.id = position + 1
            view.isChecked = isFirst

            view.onClickQuickSafely { clickedView ->
                if (selectPdInfo != null && info.pdName == (selectPdInfo?.pdName ?: "")) {
                    return@onClickQuickSafely
                }
                // the button id is its position + 1
                val listData: MutableList<BoardBookInfo>? = infoList.get(clickedView.id - 1).boardBookInfoList

                listData?.let {
                    // An empty book list leaves the current books on screen, but the label is
                    // still centred and selected.
                    if (it.size > 0) {
                        ListUtil.randList(it)
                        // The adapter is null after onViewRecycled, so it is rebuilt and attached
                        // to rv on the next click.
                        if (newBoardBooksAdapter == null) {
                            newBoardBooksAdapter = NewBoardBooksStyle3Adapter(context!!)
                            rv.adapter = newBoardBooksAdapter
                            newBoardBooksAdapter?.setData(it, mChannel, pageNamme, "热门分类")
                            newBoardBooksAdapter?.notifyDataSetChanged()
                        } else {
                            newBoardBooksAdapter?.setData(it, mChannel, pageNamme, "热门分类")
                            newBoardBooksAdapter?.notifyDataSetChanged()
                        }
                    }
                }

                getCenterItem(scrollView, clickedView!!)
                // This is set only after loading, so a later click on the same label is ignored.
                selectPdInfo = info
            }
            return view
        }

        override fun bindData(channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            mChannel = channel
            pageNamme = pageName

            XMViewUtil.setText(binding.tvLookMore, "查看更多")
            binding.flLookMore.visibility = if (newBoardBaseInfo.action.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.flLookMore.onClickQuickSafely {
                val action = newBoardBaseInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    context?.let {
                        UriHelper.openUri(it, action, pageNamme ?: "")
                    }
                }
            }
            // 二维数组展示
            val infoList = newBoardBaseInfo.data as? List<BoardLabelInfo>

            // Missing or empty data hides the whole row and returns before the tag buttons are
            // rebuilt. The safe cast yields null when data is not a List.
            if (null == infoList || infoList.isEmpty()) {
                itemView.gone()
                return
            }
            val infoArrayList = arrayListOf<BoardLabelInfo.PdInfo>()
            itemView.visible()
            XMViewUtil.setText(binding.tvBoardTitle,  newBoardBaseInfo.name ?: "")
            for (info in infoList) {
                // Labels with no books get no button.
                if (null == info.boardBookInfoList || info.boardBookInfoList!!.isEmpty()) {
                    continue
                }
                infoArrayList.add(info.pdInfoList)
            }

            // The holder is reused, so old buttons are removed and the strip is scrolled back to
            // the start.
            binding.tagRecycleview.removeAllViews()
            binding.tagScollView.scrollTo(0, 0)
            var position = 0
            for (it in infoArrayList) {
                val btn = getItemView(binding.tagScollView,
                    binding.newboardRecyclerView, infoList, binding.tagRecycleview, position, it,
                    newBoardBaseInfo.name ?: "", "${newBoardBaseInfo.id}")
                val params =
                    RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.rightMargin = dimensPadding
                // Only the first button gets the left inset, and every button gets the right
                // spacing.
                params.leftMargin = if (position == 0) dimensPaddingLeft else 0
                binding.tagRecycleview.addView(btn, params)
                position++
            }
        }

        fun getCenterItem(scrollView: HorizontalScrollView, view: View) {
            val childLeft: Int = view.left
            val childWidth: Int = view.width
            val scrollOffset: Int = scrollView.width
            // This centres the button. For left 300, width 100 and a 400-wide scroll view, the
            // target is 300 + 50 - 200 = 150.
            val target = childLeft + childWidth / 2 - scrollOffset / 2
            scrollView.smoothScrollTo(target, 0) // 0 is for vertical scroll

        }

        /**
         * This clears the buttons and drops the books adapter. A later label click creates a new
         * one.
         */
        override fun onViewRecycled() {
            binding.tagRecycleview.removeAllViews()
            newBoardBooksAdapter?.clear()
            newBoardBooksAdapter = null
            System.gc()
        }

    }
}
