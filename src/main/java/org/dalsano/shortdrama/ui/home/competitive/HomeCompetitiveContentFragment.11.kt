package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.databinding.QuavitixNewboardThroughTwomulitythreeItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo

@Suppress("ReplaceGetOrSet")
class HomeCompetitiveContentFragment : BaseFragment() {

    lateinit var adapter: NewCompetiveAdapter

    abstract class INewCompetiveViewHolder(itemView: View) :
        IRecycleableVH(itemView) {
        abstract fun bindData(channel: Int, str: String, data: NewBoardBaseInfo<Any>)
    }

    class ThroughCategoryRankViewHolder(var context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {
        var pageNamme = ""
        var mChannel = -1
        var binding: QuavitixNewboardThroughTwomulitythreeItemBinding =
            QuavitixNewboardThroughTwomulitythreeItemBinding.bind(itemView)

        var adapter: ThroughNewBoardBooksStyle2Adapter? = null

        /**
         * Context must be non-null here, or construction throws.
         */
        init {
            binding.newboardRecyclerView.layoutManager =
                androidx.recyclerview.widget.GridLayoutManager(context!!, 2)
            adapter = ThroughNewBoardBooksStyle2Adapter(context!!)
            binding.newboardRecyclerView.adapter = adapter
            binding.newboardRecyclerView.addItemDecoration(
                object : RecyclerView.ItemDecoration() {}
            )
        }

        override fun bindData(channel: Int, str: String, data: NewBoardBaseInfo<Any>) {
            XMViewUtil.setText(binding.tvLookMore, "查看更多")
            pageNamme = str
            mChannel = channel

            // 分类榜单
            // 分类
            data.data?.let {
                // "More" is hidden when action is null or empty, so the empty fallback in the
                // click handler is not normally reached.
                binding.flLookMore.visibility = if (data.action.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.flLookMore.onClickQuickSafely {
                    context?.let { ctx ->
                        UriHelper.openUri(
                            ctx,
                            data.action ?: "",
                            "more"
                        )
                    }
                }
                itemView.visible()
                // The title shows only when isShowTitle is false and name is non-empty.
                if (!data.isShowTitle && !data.name.isNullOrEmpty()) {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, data.name ?: "")
                } else {
                    binding.tvBoardTitle.gone()
                }
                // Data that is not a List becomes null here and is handled like an empty list,
                // which hides the grid.
                var list = it as? List<*>  // 类型断言

                if (!list.isNullOrEmpty()) {
                    binding.newboardRecyclerView.visible()
                    if (adapter == null) {
                        adapter = ThroughNewBoardBooksStyle2Adapter(
                            context!!
                        )
                        binding.newboardRecyclerView.adapter = adapter
                    }
                    if (data.isRand) {
                        var targetList = ListUtil.randList(list.toMutableList())
                        // A randCount of zero or less means no cap. For example, 10 shuffled items
                        // with randCount 4 keep only the first 4.
                        if (data.randCount > 0 && targetList.size > data.randCount) {
                            targetList = targetList.subList(0, data.randCount)
                        }
                        adapter?.setData(mChannel, pageNamme, "CategoryRankViewBinder", targetList)
                    } else {
                        adapter?.setData(
                            mChannel,
                            pageNamme,
                            "CategoryRankViewBinder",
                            list
                        )
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.newboardRecyclerView.gone()
                }
            } ?: itemView.gone()
        }

        /**
         * Clearing on recycle stops old items showing; the next bindData sets the data again.
         */
        override fun onViewRecycled() {
            adapter?.clear()
        }
    }

}
