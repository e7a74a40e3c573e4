package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.databinding.QuavitixNewboardTwomulitythreeItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo

class HomeCompetitiveContentFragment : BaseFragment() {

    lateinit var adapter: NewCompetiveAdapter

    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {

        abstract fun bindData(channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }

    class OneMulityThreeViewHolder(context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {
        var context: Context? = context
        var pageNamme = ""
        var mChannel = -1
        lateinit var binding: QuavitixNewboardTwomulitythreeItemBinding

        override fun bindData(channel: Int, pageName: String, newBoardBaseInfo: NewBoardBaseInfo<Any>) {
            this.mChannel = channel
            this.pageNamme = pageName

            XMViewUtil.setText(binding.tvLookMore, "查看更多")
            binding.flLookMore.setVisibility(
                if (!newBoardBaseInfo.action.isNullOrEmpty()) View.VISIBLE else View.GONE
            )
            // Set again on every bind so the click uses this bind's action rather than a previous
            // one.
            binding.flLookMore.onClickQuickSafely {
                val ctx = this@OneMulityThreeViewHolder.context
                if (ctx != null) {
                    // A null action becomes empty, which fails the prefix check, so nothing opens.
                    val url = newBoardBaseInfo.action ?: ""
                    // Only in-app links are opened from the "look more" button
                    if (url.startsWith("ralderex://")) {
                        UriHelper.openUri(ctx, url, "1plus3")
                    }
                }
            }

            val data = newBoardBaseInfo.data
            if (data != null) {
                val dataList: List<NewBoardRealListenBooksBean>?
                if (data is List<*>) {
                    // Only the outer type is tested. A non-list payload gives null, and the grid
                    // then keeps whatever rows it last showed.
                    dataList = data as List<NewBoardRealListenBooksBean>?
                } else {
                    dataList = null
                }

                // A recycled holder may have been hidden by an earlier bind with no data, so
                // visibility is restored here.
                itemView.visible()
                if (newBoardBaseInfo.name.isNullOrEmpty() || newBoardBaseInfo.isShowTitle) {
                    binding.tvBoardTitle.gone()
                } else {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                }
                if (!dataList.isNullOrEmpty()) {
                    if (context != null && adapter == null) {
                        adapter = NewBoardRealListenBooksAdapter(context!!)
                    }
                    if (adapter != null) {
                        adapter!!.setData(mChannel, pageNamme, dataList)
                    }
                    binding.newboardRecyclerView.adapter = adapter
                    if (adapter != null) {
                        adapter!!.notifyDataSetChanged()
                    }
                    binding.tvLookMore.gone()
                    binding.tvLookMore.gone()
                }
            } else
                itemView.gone()
        }

        /**
         * Clears rows but keeps the adapter instance for the next bind to reuse.
         */
        override fun onViewRecycled() {
            if (adapter != null) {
                adapter!!.clear()
            }
        }

        /**
         * Keep this above init: initializers run in declaration order, so moving it below would
         * reset the adapter that init builds to null.
         */
        var adapter: NewBoardRealListenBooksAdapter? = null

        init {
            this.binding = QuavitixNewboardTwomulitythreeItemBinding.bind(itemView)
            // A null context throws here, so every constructed holder starts with a context and an
            // adapter.
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 3)
            adapter = NewBoardRealListenBooksAdapter(context!!)
            binding.newboardRecyclerView.adapter = adapter
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
    }
}
