package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixNewboardHotRankItemBinding
import org.quavitix.app.databinding.QuavitixNewboardHotTagsItemBinding
import org.quavitix.app.databinding.StoreBookTagViewBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.info.BoardRankInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo
import splitties.init.appCtx

class HomeCompetitiveContentFragment : BaseFragment() {


    class HotRankViewHolder(
        var context: Context?, itemView: View
    ) : INewCompetiveViewHolder(itemView) {
        private val strTabs: MutableList<String> = ArrayList()
        var selectBoardRankInfo: BoardRankInfo? = null
        var binding: QuavitixNewboardHotRankItemBinding
        var newBoardBooksAdapter: NewBoardBooksStyle2Adapter

        init {
            binding = QuavitixNewboardHotRankItemBinding.bind(itemView)
            // The context is nullable in the type, but it must be non-null when the holder is
            // built or this throws.
            newBoardBooksAdapter = NewBoardBooksStyle2Adapter(context!!)
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(context!!, 2)
            binding.newboardRecyclerView.adapter = newBoardBooksAdapter
            binding.newboardRecyclerView.addItemDecoration(HotRankItemDecoration())
        }

        override fun onViewRecycled() {
            selectBoardRankInfo = null
            newBoardBooksAdapter.clear()
            binding.segmentview.removeAllViews()
            strTabs.clear()
        }

        override fun bindData(channel: Int, pageName: String, value: NewBoardBaseInfo<Any>) {

            // `as?` only checks that the data is a List. Element types are erased, so wrong
            // elements fail later where they are used.
            val boardRankInfoList = value.data as? List<BoardRankInfo>

            XMViewUtil.setText(binding.tvLookMore, "查看更多")
            // An empty or mismatched board list hides the whole row, so that row keeps no height.
            if (boardRankInfoList.isNullOrEmpty()) {
                itemView.gone()
                return
            }
            itemView.visible()
            // The title appears only when isShowTitle is false and a name exists.
            if (!value.isShowTitle) {
                if (value.name.isNullOrEmpty()) {
                    binding.tvBoardTitle.gone()
                } else {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, value.name ?: "")
                }
            } else {
                binding.tvBoardTitle.gone()
            }

            // The first board is selected by default. The look-more click reads the current
            // selection when tapped, so it follows later tab changes.
            selectBoardRankInfo = boardRankInfoList[0]
            binding.flLookMore.setOnClickListener {
                selectBoardRankInfo?.let {
                    val action = selectBoardRankInfo?.action ?: ""
                    val context = this@HotRankViewHolder.context
                    if (context != null) {
                        if (action.startsWith("ralderex://")) {
                            UriHelper.openUri(context, action, "more")
                        } else {
                            WVUriHelper.start(context,action)
                        }
                    }
                }
            }
            val boardBookInfoList = selectBoardRankInfo!!.boardBookInfoList
            if (boardBookInfoList.isNullOrEmpty()) {
                binding.newboardRecyclerView.gone()
            } else {
                binding.newboardRecyclerView.visible()
                ListUtil.randList(boardBookInfoList)
                newBoardBooksAdapter.setData(
                    boardBookInfoList, pageName, "HotRankViewBinder"
                )
                newBoardBooksAdapter.notifyDataSetChanged()
            }
            strTabs.clear()
            binding.segmentview.clear()

            // Tab positions match boardRankInfoList positions one to one, because checkedId
            // indexes that list directly.
            boardRankInfoList.forEach {
                strTabs.add(it.name ?: "")
            }
            updateMoreUI()
            binding.segmentview.setTabs(strTabs)
            // The listener captures this bind's board list. A rebind replaces the listener along
            // with the list.
            binding.segmentview.setOnItemCheckedListener { _, checkedId, tabName ->
                selectBoardRankInfo = boardRankInfoList[checkedId]
                val boardBookInfoList = selectBoardRankInfo!!.boardBookInfoList
                if (boardBookInfoList.isNullOrEmpty()) {
                    binding.newboardRecyclerView.gone()
                } else {
                    binding.newboardRecyclerView.visible()
                    // On a tab switch the tab name is passed where bindData passed pageName.
                    newBoardBooksAdapter.setData(
                        boardBookInfoList, tabName!!, "HotRankViewBinder"
                    )
                    newBoardBooksAdapter.notifyDataSetChanged()
                }
                updateMoreUI()
            }
        }

        fun updateMoreUI() {
            // An empty or missing action hides look-more. An empty actionName falls back to
            // "查看更多".
            if (selectBoardRankInfo?.action.isNullOrEmpty()) {
                binding.flLookMore.gone()
            } else {
                binding.flLookMore.visible()
                val actionName = selectBoardRankInfo?.actionName?: ""
                XMViewUtil.setText(
                    binding.tvLookMore, if (actionName.isEmpty()) {
                        "查看更多"
                    } else {
                        selectBoardRankInfo?.actionName ?: ""
                    }
                )
            }
        }


    }

    class HotTagsViewHolder(
        var context: Context?, var binding: QuavitixNewboardHotTagsItemBinding
    ) : INewCompetiveViewHolder(binding.root) {
        /**
         * The channel stays -1 until the first bindData call.
         */
        var mChannel = -1
        var pageNamme: String = ""

        override fun onViewRecycled() {

            binding.rvHotTags?.removeAllViews()
        }

        override fun bindData(
            channel: Int, pageName: String, value: NewBoardBaseInfo<Any>
        ) {
            this.mChannel = channel
            this.pageNamme = pageName

            val boardHotLabelInfoList = value.data as? List<BoardHotLabelInfo>
            if (boardHotLabelInfoList.isNullOrEmpty()) {
                itemView.gone()
                return
            }
            itemView.visible()
            // When the name is empty or isShowTitle is true, the method returns here. The tags and
            // the look-more click are then left as they were.
            if (value.name.isNullOrEmpty() || value.isShowTitle) {
                binding.tvBoardTitle.gone()
                return
            }
            binding.tvBoardTitle.visible()
            XMViewUtil.setText(binding.tvBoardTitle, value.name ?: "")
            // Old tag views are removed first, so rebinding does not duplicate them.
            binding.rvHotTags.removeAllViews()
            // Tags from every label are merged in order. The index in this merged list picks each
            // background.
            val tagInfoList = ArrayList<BoardHotLabelInfo.LabelInfo>()
            boardHotLabelInfoList.forEach {
                tagInfoList.addAll(it.tags)
            }
            tagInfoList.forEachIndexed { index, tagInfo ->
                val layoutInflater = appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val binding_child = StoreBookTagViewBinding.inflate(
                    layoutInflater, binding.rvHotTags, false
                )
                binding_child.root.setBackgroundResource(
                    randTagDrawable(mChannel, index)
                )
                XMViewUtil.setText(binding_child.textView, tagInfo.name ?: "")
                // Only hot == 1 shows the hot icon. Any other value clears the compound drawables.
                if (tagInfo.hot == 1) {
                    binding_child.textView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.quavitix_label_hot_icon, 0, 0, 0
                    )
                } else {
                    binding_child.textView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                }
                binding_child.root.setOnClickListener {
                    val action = tagInfo.actionUrl ?: ""
                    val context = this@HotTagsViewHolder.context
                    if (context != null) {
                        if (action.startsWith("ralderex://")) {
                            UriHelper.openUri(context, action, "tag")
                        } else {
                            // Other actions open the store child page, carrying the tag id,
                            // pindaoId, name and raw action. mChannelType is left empty.
                            var uri="client://store_child?flid=${tagInfo.id}&mChannelType=&pindaoId=${tagInfo.pindaoId}&mBoardName=${tagInfo.name}&mAction=${tagInfo.actionUrl?: ""}&from=精选页"
                            WVUriHelper.start(context,uri)
                        }
                    }
                }
                binding.rvHotTags.addView(binding_child.root)
            }
            binding.stvLookMore.onClickQuickSafely {
                val action = value.action ?: ""
                val context = this@HotTagsViewHolder.context
                if (context != null) {
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(context, action, pageNamme)
                    } else {
                        // A non-ralderex look-more action always opens the classify page and does
                        // not use value.action.
                        WVUriHelper.start(context,"client://home_classify",pageNamme)
                    }
                }
            }
        }


    }

    /**
     * Subclasses receive untyped board data and must cast and validate it themselves.
     */
    abstract class INewCompetiveViewHolder(itemView: View) : IRecycleableVH(itemView) {
        /**
         * Binds a board's data for the given channel and page name.
         */
        abstract fun bindData(
            channel: Int,
            pageName: String,
            value: NewBoardBaseInfo<Any>
        )
    }

}
