package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.databinding.QuavitixNewboardTabContentCompetitiveBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughTwomulitythreeItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo

class HomeCompetitiveContentFragment : BaseFragment() {

    private val binding by viewBinding(QuavitixNewboardTabContentCompetitiveBinding::bind)

    lateinit var adapter: NewCompetiveAdapter

    /**
     * Each subclass redraws its whole item from one NewBoardBaseInfo; str is passed through to the
     * inner adapter and to the "more" screen.
     */
    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {

        abstract fun bindData(
            boardPosition: Int,
            str: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        )
    }

    /**
     * 两栏多 三布局
     */
    class ThroughTwoMulityThreeViewHolder(var context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {


        var binding: QuavitixNewboardThroughTwomulitythreeItemBinding

        private var newBoardBooksAdapter: ThroughNewBoardBooksAdapter? = null

        init {
            binding = QuavitixNewboardThroughTwomulitythreeItemBinding.bind(itemView)
            // The context must be non-null when the holder is built, or these !! throw. The later
            // null checks only guard the click and rebind paths.
            binding.newboardRecyclerView.layoutManager =
                GridLayoutManager(context!!, 3)
            newBoardBooksAdapter = ThroughNewBoardBooksAdapter(context!!)
            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        override fun bindData(
            boardPosition: Int,
            str: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {

            XMViewUtil.setText(
                binding.tvLookMore,
                "查看更多"
            )
            // Null data hides the whole item, including the title and the "look more" button.
            newBoardBaseInfo.data?.let {
                itemView.visible()
                // The title is shown only when isShowTitle is false and name is non-empty; in
                // every other case it is hidden.
                if (!newBoardBaseInfo.isShowTitle) {
                    if (!newBoardBaseInfo.name.isNullOrEmpty()) {
                        XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                        binding.tvBoardTitle.visible()
                    } else {
                        binding.tvBoardTitle.gone()
                    }
                } else {
                    binding.tvBoardTitle.gone()
                }
                // If data is not a List, the cast yields null, so the grid is hidden while the
                // item itself stays visible.
                val list = it as? List<Book>
                if (list.isNullOrEmpty()) {
                    binding.newboardRecyclerView.gone()
                } else {
                    binding.newboardRecyclerView.visible()
                    if (newBoardBooksAdapter == null) {
                        context?.let { nonnullContext ->
                            newBoardBooksAdapter = ThroughNewBoardBooksAdapter(nonnullContext)
                            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
                        }
                    }
                    // Every bind passes the books through ListUtil.randList, whatever isRand is;
                    // isRand only decides whether the result is then cut down.
                    var newBoardBookList =
                        ListUtil.randList(list.toMutableList())
                    if (newBoardBaseInfo.isRand && newBoardBaseInfo.randCount > 0
                        && newBoardBookList.size > newBoardBaseInfo.randCount
                    ) {
                        // The size check keeps subList in range. With 10 books and randCount 6,
                        // the first 6 of the reordered copy are shown. With 4 books, all 4 are
                        // kept.
                        newBoardBookList = newBoardBookList.subList(0, newBoardBaseInfo.randCount)
                    }
                    newBoardBooksAdapter?.setData(boardPosition, str, newBoardBookList)
                    // The whole list is replaced, so the grid is refreshed as a whole rather than
                    // by position.
                    newBoardBooksAdapter?.notifyDataSetChanged()
                }
                binding.flLookMore.visibility =
                    if (newBoardBaseInfo.id != 0 || !newBoardBaseInfo.action.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The listener is set again on every bind so that it captures this bind's
                // newBoardBaseInfo rather than that of an earlier, recycled item.
                binding.flLookMore.onClickQuickSafely { v ->
                    handleLookMore(this, newBoardBaseInfo, str, v)
                }

            } ?: itemView.gone()
        }

        /**
         * 处理查看更多点击事件
         */
        private fun handleLookMore(
            holder: ThroughTwoMulityThreeViewHolder,
            newBoardBaseInfo: NewBoardBaseInfo<*>,
            str: String,
            view: View
        ) {
            val action = newBoardBaseInfo.action ?: ""
            holder.context?.let { ctx ->
                when {
                    action.startsWith("ralderex://") -> {
                        UriHelper.openUri(ctx, action, "1plus3")
                    }

                    else -> {
                        ctx.startActivity(
                            BoardMoreActivity.Instance(
                                ctx,
                                newBoardBaseInfo.id,
                                newBoardBaseInfo.name ?: "",
                                str
                            )
                        )
                    }
                }
            }
        }

        /**
         * Clearing the inner adapter stops a recycled holder from showing the previous board's
         * books before its next bind.
         */
        override fun onViewRecycled() {
            newBoardBooksAdapter?.clear()
        }


    }


    /**
     * 两栏多 四布局
     */
    class ThroughTwoMulityFourViewHolder(var context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {

        var binding: QuavitixNewboardThroughTwomulitythreeItemBinding

        var newBoardBooksAdapter: ThroughNewBoardBooksStyle4Adapter? = null

        init {

            binding = QuavitixNewboardThroughTwomulitythreeItemBinding.bind(itemView)
            binding.newboardRecyclerView.layoutManager =
                GridLayoutManager(context!!, 4)
            newBoardBooksAdapter = ThroughNewBoardBooksStyle4Adapter(context!!)
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
        }

        override fun bindData(
            boardPosition: Int,
            str: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {
            XMViewUtil.setText(
                binding.tvLookMore,
                "查看更多"
            )
            newBoardBaseInfo.data?.let { booklist ->
                binding.flLookMore.visibility =
                    if (!newBoardBaseInfo.action.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.flLookMore.onClickQuickSafely(lMethod = { v ->
                    handleLookMore(this, newBoardBaseInfo, v)
                })
                if (!newBoardBaseInfo.isShowTitle) {
                    if (!newBoardBaseInfo.name.isNullOrEmpty()) {
                        XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                        binding.tvBoardTitle.visible()
                    } else {
                        binding.tvBoardTitle.gone()
                    }
                } else {
                    binding.tvBoardTitle.gone()
                }
                val list: List<Book>? = booklist as? List<Book>
                if (list.isNullOrEmpty()) {
                    binding.newboardRecyclerView.gone()
                } else {
                    binding.newboardRecyclerView.visible()
                    if (newBoardBooksAdapter == null) {
                        context?.let {
                            newBoardBooksAdapter = ThroughNewBoardBooksStyle4Adapter(it)
                            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
                        }
                    }
                    // Without isRand the list is passed through unchanged: original order, no
                    // truncation.
                    if (newBoardBaseInfo.isRand) {
                        var newBoardBookList =
                            ListUtil.randList(list.toMutableList())
                        if (newBoardBaseInfo.randCount > 0 && newBoardBookList.size > newBoardBaseInfo.randCount) {
                            newBoardBookList =
                                newBoardBookList.subList(0, newBoardBaseInfo.randCount)
                        }

                        newBoardBooksAdapter?.setData(
                            boardPosition,
                            str,
                            newBoardBookList
                        )
                    } else {
                        newBoardBooksAdapter?.setData(boardPosition, str, list)
                    }
                    newBoardBooksAdapter?.notifyDataSetChanged()
                }

            } ?: itemView.gone()
        }

        /**
         * 处理查看更多点击事件
         */
        private fun handleLookMore(
            holder: ThroughTwoMulityFourViewHolder,
            newBoardBaseInfo: NewBoardBaseInfo<*>,
            view: View
        ) {
            val action = newBoardBaseInfo.action ?: ""
            holder.context?.let { ctx ->
                when {
                    action.startsWith("ralderex://") -> {
                        UriHelper.openUri(ctx, action, "1plus3")
                    }
                }
            }
        }
        override fun onViewRecycled() {
            newBoardBooksAdapter?.clear()
        }
    }

}
