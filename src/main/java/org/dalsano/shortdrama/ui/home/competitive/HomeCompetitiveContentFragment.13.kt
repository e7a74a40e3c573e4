package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.recycleview.IRecycleableVH
import org.quavitix.app.databinding.QuavitixNewboardThroughHotRankItemBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.ListUtil
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.ui.home.competitive.info.BoardRankInfo
import org.dalsano.shortdrama.ui.home.competitive.info.NewBoardBaseInfo

class HomeCompetitiveContentFragment  : BaseFragment() {

    lateinit var adapter: NewCompetiveAdapter

    //MARK --- ViewHolder
    abstract class INewCompetiveViewHolder constructor(itemView: View) : IRecycleableVH(itemView) {
        abstract fun bindData(channel: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>)
    }

    class ThroughHotRankViewHolder(var context: Context?, itemView: View) :
        INewCompetiveViewHolder(itemView) {

        var binding: QuavitixNewboardThroughHotRankItemBinding
        var adapter: ThroughNewBoardBooksStyle2Adapter? = null
        var mChannel = 0
        var pageNamme = ""
        private val strTabs = mutableListOf<String>();
        private var selectBoardRankInfo: BoardRankInfo? = null

        init {
            binding = QuavitixNewboardThroughHotRankItemBinding.bind(itemView)
            // context must be non-null when the holder is built, or these `!!` calls throw.
            binding.newboardRecyclerView.layoutManager = GridLayoutManager(this.context!!, 2)
            adapter = ThroughNewBoardBooksStyle2Adapter(this.context!!)
            binding.newboardRecyclerView.adapter = adapter
            binding.newboardRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        override fun bindData(
            channel: Int, str: String, newBoardBaseInfo: NewBoardBaseInfo<Any>
        ) {
            // Sets the default label first. updateMoreUI replaces it when the selected board has
            // an action.
            XMViewUtil.setText(binding.tvLookMore, "查看更多");
            this.mChannel = channel
            this.pageNamme = str
            // The cast checks only that data is a List. Element types are erased at runtime, so
            // the elements are not checked to be BoardRankInfo here.
            val list = newBoardBaseInfo.data as? List<BoardRankInfo>
            // A null or empty list hides the whole item and returns before any listener or tab is
            // set up.
            if (list.isNullOrEmpty()) {
                itemView.gone()
                return
            }
            itemView.visible()
            // The title is shown only when isShowTitle is false and name is non-empty.
            if (!newBoardBaseInfo.isShowTitle) {
                if (newBoardBaseInfo.name.isNullOrEmpty()) {
                    binding.tvBoardTitle.gone()
                } else {
                    binding.tvBoardTitle.visible()
                    XMViewUtil.setText(binding.tvBoardTitle, newBoardBaseInfo.name ?: "");
                }
            } else {
                binding.tvBoardTitle.gone()
            }
            // list is non-empty at this point, so the first board is the default selection.
            selectBoardRankInfo = list[0]
            binding.flLookMore.setOnClickListener {
                val boardRankInfo = selectBoardRankInfo ?: return@setOnClickListener
                val context = context ?: return@setOnClickListener
                val action = boardRankInfo.action ?: ""
                if (action.isEmpty()) return@setOnClickListener
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(
                        context,
                        action,
                        "more"
                    )
                } else {
                    WVUriHelper.start(context, action)
                }
            }
            updateMoreUI()
            val boardBookInfoList = selectBoardRankInfo?.boardBookInfoList
            if (!boardBookInfoList.isNullOrEmpty()) {
                ListUtil.randList(boardBookInfoList)
                binding.newboardRecyclerView.visible()
                if (adapter == null) {
                    adapter = ThroughNewBoardBooksStyle2Adapter(this.context!!)
                    binding.newboardRecyclerView.adapter = adapter
                }
                adapter?.setData(this.mChannel, this.pageNamme, "HotRankViewBinder", boardBookInfoList)
                adapter?.notifyDataSetChanged()
            } else {
                binding.newboardRecyclerView.gone()
            }
            // The holder is reused across binds, so tabs are cleared before rebuilding; otherwise
            // they would pile up.
            strTabs.clear()
            binding.segmentview.clear()
            list.forEach { board ->
                strTabs.add(board.name ?: "")
            }

            binding.segmentview.setTabs(strTabs)
            // checkedId is used directly as an index into list. It must equal the tab's position
            // in strTabs, which is built in list order.
            binding.segmentview.setOnItemCheckedListener { button: RadioButton, checkedId: Int, tabText: String ->
                val tabInfo = list[checkedId]
                selectBoardRankInfo = tabInfo
                val boardBookInfoList = tabInfo?.boardBookInfoList
                if (!boardBookInfoList.isNullOrEmpty()) {
                    ListUtil.randList(boardBookInfoList)
                    binding.newboardRecyclerView.visible()
                    if (adapter == null) {
                        adapter = ThroughNewBoardBooksStyle2Adapter(this.context!!)
                        binding.newboardRecyclerView.adapter = adapter
                    }
                    adapter?.setData(this.mChannel, this.pageNamme, "HotRankViewBinder", boardBookInfoList)
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.newboardRecyclerView.gone()
                }
                updateMoreUI()
            }
            binding.tvLookMore.onClickQuickSafely {
                val boardRankInfo = selectBoardRankInfo ?: return@onClickQuickSafely
                val context = context ?: return@onClickQuickSafely
                val action = boardRankInfo.action ?: ""
                if (action.startsWith("ralderex://")) {
                    UriHelper.openUri(
                        context,
                        action,
                        "more"
                    )
                } else {
                    // Without an in-app link, open the ranking page for this board
                    WVUriHelper.start(
                        context,
                        "client://ranking?currentBookRankType=${
                            boardRankInfo.pindao ?: ""
                        }&rankClassifyType=${boardRankInfo.name ?: ""}"
                    )
                }
            }
        }

        /**
         * Must run after every change of selectBoardRankInfo. An empty action hides flLookMore,
         * and a missing actionName falls back to the default label.
         */
        fun updateMoreUI() {
            val action = selectBoardRankInfo?.action ?: ""
            if (action.isEmpty()) {
                binding.flLookMore.gone()
            } else {
                binding.flLookMore.visible()
                var actionName = selectBoardRankInfo?.actionName
                if (actionName.isNullOrEmpty()) {
                    actionName = "查看更多"
                }
                XMViewUtil.setText(binding.tvLookMore, actionName)
            }
        }

        /**
         * Clearing the selection makes the click listeners return early until the next bindData
         * sets it again.
         */
        override fun onViewRecycled() {
            selectBoardRankInfo = null
            adapter?.clear()
            binding.segmentview.removeAllViews()
        }
    }

}
