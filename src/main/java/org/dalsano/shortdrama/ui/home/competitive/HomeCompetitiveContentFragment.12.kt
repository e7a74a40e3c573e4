package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughHotTagItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.SizeKT
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.info.BoardLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {

    private val binding by viewBinding(QuavitixNewboardTabContentCompetitiveBinding::bind)

    lateinit var adapter: NewCompetiveAdapter


    /**
     * 基础 ViewHolder 类，包含所有类型的基础信息
     */
    abstract class INewCompetiveViewHolder(itemView: View) :
        IRecycleableVH(itemView) {

        /**
         * 绑定数据，包含所有类型的基础信息
         */
        abstract fun bindData(channel: Int, pageName: String, info: NewBoardBaseInfo<Any>)
    }


    class ThroughHotLabelViewHolder(
        context: Context?, itemView: View,
    ) : INewCompetiveViewHolder(itemView) {

        /**
         * Must be non-null when constructed, because init dereferences it with !!.
         */
        var context: Context? = null
        var binding: QuavitixNewboardThroughHotTagItemBinding

        var selectPdInfo: BoardLabelInfo.PdInfo? = null
        var dimensPadding = 0
        var dimensPaddingLeft = 0

        var newBoardBooksAdapter: ThroughNewBoardBooksStyle3Adapter? = null
        var pageNamme = ""
        var mChannel = 0

        init {
            this.context = context
            binding = QuavitixNewboardThroughHotTagItemBinding.bind(itemView)
            dimensPadding = SizeKT.get_10dp()
            dimensPaddingLeft = SizeKT.get_18dp()
            binding.newboardRecyclerView.layoutManager =
                GridLayoutManager(this.context!!, 1)
            binding.newboardRecyclerView.addItemDecoration(
                object : RecyclerView.ItemDecoration() {}
            )
            newBoardBooksAdapter =
                ThroughNewBoardBooksStyle3Adapter(
                    this.context!!
                )
            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
            newBoardBooksAdapter?.notifyDataSetChanged()
        }

        private fun getItemView(
            scrollView: HorizontalScrollView,
            recycleView: RecyclerView,
            boardLabel: List<BoardLabelInfo>,
            parent: ViewGroup,
            index: Int,
            pdInfo: BoardLabelInfo.PdInfo,
            boardName: String,
            boardId: String
        ): RadioButton {
            val inflater = appCtx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rb = inflater.inflate(
                R.layout.quavitix_newboard_label_view,
                parent, false
            ) as RadioButton
            XMViewUtil.setText(rb, pdInfo.pdName ?: "")
            // The click handler reads boardLabel[view.id], so the id must stay equal to this tab's
            // position in the label list.
            rb.id = index
            // Only the first tab starts checked; its books are not loaded here.
            rb.isChecked = index == 0
            rb.setPadding(
                SizeKT.get_6dp(),
                0, SizeKT.get_6dp(), 0
            )

            rb.onClickQuickSafely { view ->
                val pdInfonew = pdInfo
                // Clicking a tab whose pdName matches the current selection does nothing, so two
                // tabs with the same name count as one. While selectPdInfo is null, any click
                // reloads, including on the tab that starts checked.
                if (selectPdInfo != null) {
                    val pdNameold = selectPdInfo?.pdName ?: ""
                    val pdNameNew = pdInfonew.pdName
                    val equals = pdNameNew == pdNameold
                    if (equals) {
                        return@onClickQuickSafely
                    }
                }
                val pdInfoChild = boardLabel[view.id].boardBookInfoList
                // A null or empty book list leaves the adapter showing its previous books, but the
                // row still scrolls and the selection still moves.
                if (pdInfoChild != null && pdInfoChild.size > 0) {
                    ListUtil.randList(pdInfoChild)
                    if (newBoardBooksAdapter == null) {
                        this.context?.let {
                            newBoardBooksAdapter =
                                ThroughNewBoardBooksStyle3Adapter(it)
                        }
                        recycleView.adapter = newBoardBooksAdapter
                        newBoardBooksAdapter?.setData(
                            mChannel,
                            pageNamme, pdInfoChild
                        )
                        newBoardBooksAdapter?.notifyDataSetChanged()
                    } else {
                        newBoardBooksAdapter?.setData(
                            mChannel,
                            pageNamme, pdInfoChild
                        )
                        newBoardBooksAdapter?.notifyDataSetChanged()
                    }
                }
                getCenterItem(scrollView, view)
                selectPdInfo = pdInfo
            }
            return rb
        }

        fun getCenterItem(horizontalScrollView: HorizontalScrollView, view: View) {
            // Scroll offset that puts the tab's centre mid-screen: a tab at left 300 with width
            // 100 in a 400-wide scroller gives 300 + 50 - 200 = 150.
            val center = view.left + view.width / 2 - horizontalScrollView.width / 2
            horizontalScrollView.smoothScrollTo(center, 0)
        }

        override fun bindData(channel: Int, pageName: String, info: NewBoardBaseInfo<Any>) {
            XMViewUtil.setText(binding.tvLookMore, "查看更多")
            this.mChannel = channel
            this.pageNamme = pageName
            info.data?.let {
                // 榜单标签

                itemView.visible()
                binding.flLookMore.isVisible = !info.action.isNullOrEmpty()
                binding.flLookMore.onClickQuickSafely {
                    context?.let { it1 ->
                        UriHelper.openUri(it1, info.action ?: "", "more")
                    }
                }
                // The title shows only when isShowTitle is false and name is non-empty.
                if (!info.isShowTitle) {
                    if (!info.name.isNullOrEmpty()) {
                        binding.tvBoardTitle.visible()
                        XMViewUtil.setText(binding.tvBoardTitle, info.name ?: "")
                    } else {
                        binding.tvBoardTitle.gone()
                    }
                } else {
                    binding.tvBoardTitle.gone()
                }
                // If data is not a List, or the list is empty, the tab row is hidden and no tabs
                // are built.
                val newBoardLabelLits: List<BoardLabelInfo>? =
                    it as? List<BoardLabelInfo>
                // Tabs are rebuilt on every bind, so old ones are removed first, even when the new
                // list is empty.
                binding.tagRecycleview.removeAllViews()
                if (newBoardLabelLits.isNullOrEmpty()) {
                    binding.tagRecycleview.gone()
                    return@let
                } else {
                    binding.tagRecycleview.visible()
                }

                val newList = mutableListOf<BoardLabelInfo.PdInfo>()
                // One PdInfo per label, in the same order, so index i in newList and label i
                // describe the same entry.
                newBoardLabelLits.forEach {
                    val pdInfolist = it.pdInfoList
                    newList.add(pdInfolist)
                }
                // A reused holder would otherwise keep the previous row's horizontal offset.
                binding.tagScollView.scrollTo(
                    0, 0
                )
                newList.forEachIndexed { index, pdInfo ->
                    val itemView =
                        getItemView(
                            binding.tagScollView,
                            binding.newboardRecyclerView,
                            newBoardLabelLits,
                            binding.tagRecycleview, index,
                            pdInfo, info.name ?: "", info.id.toString()
                        )
                    val layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    )

                    layoutParams.rightMargin = dimensPadding
                    // Only the first tab gets the larger left inset; every tab gets the same right
                    // gap.
                    layoutParams.leftMargin =
                        if (index == 0) dimensPaddingLeft else 0
                    binding.tagRecycleview.addView(itemView, layoutParams)
                }
            } ?: itemView.gone()

        }

        override fun onViewRecycled() {
            // Resetting the selection stops the next bound row's first click from being skipped by
            // the same-name check.
            selectPdInfo = null
            newBoardBooksAdapter?.clear()
            binding.tagRecycleview.removeAllViews()
            System.gc()
        }
    }

}
