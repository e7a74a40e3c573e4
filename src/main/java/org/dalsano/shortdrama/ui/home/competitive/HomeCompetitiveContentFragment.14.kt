package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardThroughHotTagsItemBinding
import org.quavitix.app.databinding.QuavitixNewboardThroughTwomulitythreeItemBinding
import org.quavitix.app.databinding.StoreBookTagViewBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMResources
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo

class HomeCompetitiveContentFragment : BaseFragment() {

    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {
        abstract fun bindData(channel: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }

    class ThroughHotTagsViewHolder(
        var context: Context?,
        var binding: QuavitixNewboardThroughHotTagsItemBinding
    ) :
        INewCompetiveViewHolder(binding.root) {

        var mChannel: Int = 0
        var pageNamme: String = ""


        override fun bindData(
            channel: Int,
            str: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {
            mChannel = channel
            pageNamme = str
            val lstTBooktabs: MutableList<StoreBookTagViewBinding> = mutableListOf()
            if (newBoardBaseInfo.data is List<*> && (newBoardBaseInfo.data as List<*>).isNotEmpty()) {
                itemView.visible()
                // The title shows only when isShowTitle is false and name is non-empty, so
                // isShowTitle set to true hides it.
                if (!newBoardBaseInfo.isShowTitle && !newBoardBaseInfo.name.isNullOrEmpty()) {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                } else {
                    binding.tvBoardTitle.gone()
                }
                if (newBoardBaseInfo.data is List<*> && (newBoardBaseInfo.data as List<*>).isNotEmpty()) {
                    // toMutableList makes a new list, so randList works on a copy and
                    // newBoardBaseInfo.data itself is not reordered.
                    val lstTemp = ListUtil.randList((newBoardBaseInfo.data as List<*>).toMutableList())

                    itemView.visible()
                    if (!newBoardBaseInfo.name.isNullOrEmpty() && !newBoardBaseInfo.isShowTitle) {
                        binding.tvBoardTitle.visible()
                        XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                        // Tags are rebuilt on every bind. Clearing first keeps tags from an
                        // earlier bind of this holder from piling up in rvHotTags.
                        binding.rvHotTags.removeAllViews()
                        // Every element of data is cast to BoardHotLabelInfo; any other element
                        // type throws ClassCastException here.
                        val lstAllTags = lstTemp.flatMap {
                            (it as BoardHotLabelInfo).tags
                        }.toMutableList<BoardHotLabelInfo.LabelInfo>()

                        lstAllTags.let { lstl ->
                            lstl.forEachIndexed { idx, it ->
                                val textView = poll(binding.rvHotTags)
                                lstTBooktabs.add(textView)
                                // The background depends on both channel and the tag's position in
                                // the flattened list.
                                textView.root.setBackgroundResource(randTagDrawable(channel, idx))
                                XMViewUtil.setText(textView.textView, it.name ?: "")
                                // The drawable is set in both branches, so the icon follows this
                                // tag's hot flag whatever the view showed before.
                                if (it.hot == 1) {
                                    textView.textView.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.quavitix_label_hot_icon,
                                        0,
                                        0,
                                        0
                                    )
                                } else {
                                    textView.textView.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        0,
                                        0
                                    )
                                }
                                textView.root.setOnClickListener { _ ->
                                    context?.let { ctx ->
                                        var actionUrl: String = it.actionUrl ?: ""
                                        if (actionUrl.startsWith("ralderex://")) {
                                            UriHelper.openUri(ctx, actionUrl, "tag")
                                        } else {
                                            WVUriHelper.start(
                                                ctx,
                                                "client://store_child"
                                                        + "?flid=" + it.id
                                                        + "&mChannelType=&pindaoId=" + it.pindaoId
                                                        + "&mBoardName=" + it.name
                                                        + "&mAction=" + (it.actionUrl ?: "") + "&from=精选页"
                                            )
                                        }
                                    }
                                }
                                binding.rvHotTags.addView(textView.root)
                            }
                        }
                        binding.flLookMore.onClickQuickSafely {
                            context?.let { ctx ->
                                val action: String = newBoardBaseInfo.action ?: ""
                                if (action.startsWith("ralderex://")) {
                                    UriHelper.openUri(ctx, action, pageNamme)
                                } else {
                                    WVUriHelper.start(
                                        ctx,
                                        "client://home_classify",
                                        pageNamme
                                    )
                                }
                            }
                        }
                    } else {
                        binding.tvBoardTitle.gone()
                    }
                } else {
                    itemView.gone()
                }
                // Runs after the branch above, so the look-more visibility follows action on every
                // bind.
                binding.flLookMore.visibility =
                    if (newBoardBaseInfo.action.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.flLookMore.onClickQuickSafely {
                    context?.let { ctx ->
                        val action: String = newBoardBaseInfo.action ?: ""
                        if (action.startsWith("ralderex://")) {
                            UriHelper.openUri(ctx, action, pageNamme)
                        }
                    }
                }
            } else {
                itemView.gone()
            }
        }

        /**
         * Nothing to release, because bindData rebuilds the tag views itself.
         */
        override fun onViewRecycled() {
        }
    }

    class ThroughListenOneMulityThreeViewHolder(
        var context: Context?,
        itemView: View
    ) :
        INewCompetiveViewHolder(itemView) {

        var adapter: ThroughNewBoardRealListenBooksAdapter? = null
        var binding = QuavitixNewboardThroughTwomulitythreeItemBinding.bind(itemView)

        init {
            // Both non-null assertions throw if the holder is built with a null context, so the
            // init block needs a real context even though the property is nullable.
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 3)
            adapter = ThroughNewBoardRealListenBooksAdapter(context!!)
            binding.newboardRecyclerView.adapter = adapter
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // getChildAdapterPosition gives -1 for a view no longer in the adapter; in
                    // Kotlin -1 % 3 is -1, so such a view takes the else branch.
                    val position = parent.getChildAdapterPosition(view)

                    // 设置item水平间距
                    outRect.left = XMResources.dpToPx(3)
                    outRect.right = XMResources.dpToPx(3)
                    // 设置item垂直间距
                    if (position % 3 == 0) {
                        outRect.top = XMResources.dpToPx(3)
                        outRect.bottom = XMResources.dpToPx(15)
                    } else {
                        outRect.top = XMResources.dpToPx(3)
                    }
                }
            })
        }

        override fun bindData(
            channel: Int,
            str: String,
            newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {
            // Non-null data that is not a List makes the cast below yield null. The list area and
            // look-more are then hidden while the item itself stays visible.
            if (newBoardBaseInfo.data != null) {
                itemView.visible()
                // tvLookMore is kept hidden; its text is set anyway.
                binding.tvLookMore.gone()
                XMViewUtil.setText(binding.tvLookMore, "查看更多")
                @Suppress("UNCHECKED_CAST")
                val dataList = newBoardBaseInfo.data as? List<Any>
                if (dataList.isNullOrEmpty()) {
                    binding.flLookMore.gone()
                    binding.newboardRecyclerView.gone()
                } else {
                    binding.flLookMore.visibility =
                        if (newBoardBaseInfo.action.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // An empty or null action is still passed to openUri as an empty string, with
                    // "more" as the source.
                    binding.flLookMore.onClickQuickSafely {
                        context?.let { ctx ->
                            val action = newBoardBaseInfo.action
                            UriHelper.openUri(ctx, action ?: "", "more")
                        }
                    }
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "")
                    binding.newboardRecyclerView.visible()
                    if (adapter == null) {
                        if (context != null) {
                            adapter =
                                ThroughNewBoardRealListenBooksAdapter(
                                    context!!
                                )
                            binding.newboardRecyclerView.adapter = adapter
                        }
                    }
                    // Copied into a local list so randList never touches newBoardBaseInfo.data.
                    val tmpData: MutableList<Any> = mutableListOf()
                    tmpData.addAll(dataList)
                    ListUtil.randList(tmpData)

                    adapter?.setData(channel, str, tmpData)
                    // Without an adapter nothing can be shown, so the item is hidden
                    adapter?.notifyDataSetChanged() ?: itemView.gone()
                }
            } else {
                itemView.gone()
            }
        }


        override fun onViewRecycled() {
            // Drops the adapter's items when the holder is recycled; the next bindData supplies
            // fresh data through setData.
            adapter?.clear()
        }

    }

    lateinit var adapter: NewCompetiveAdapter

}
