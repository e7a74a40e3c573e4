/*
 * Shows one leaderboard as a list inside a pull-to-refresh layout and switches a content container
 * between progress, content, error and empty views. The fragment reads boardId from its arguments,
 * starts a load, and observes two LiveData streams from its nested view model. State codes -1, 0
 * and 1 drive the container. Data pairs of a refresh flag and an item list go to the nested
 * adapter. The view model maps raw entries with flag 19 or 20 to items of type 1 or 2, and the
 * adapter filters and stores them while a BillBoardTypePolicy creates and binds the views.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixFragBillBoardLayoutBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardDataInfo
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardInfo
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardTypePolicy
import org.dalsano.shortdrama.ui.home.competitive.search.widget.RecyclerViewItemDecoration
import splitties.resources.color

class BillBoardFragment :
    BaseFragment(R.layout.quavitix_frag_bill_board_layout) {
    private val binding: QuavitixFragBillBoardLayoutBinding by viewBindingFragment {
        QuavitixFragBillBoardLayoutBinding.bind(requireView())
    }
    val viewModel by viewModels<BillBoardViewModel>()

    //数据信息
    var boardId: Int = 0

    private var mAdapter: BillBoardAdapter? = null

    companion object {
        /**
         * Stores boardId under the key "boardId", the same key onFragmentCreated reads back, so
         * the value is kept in the fragment arguments across re-creation.
         */
        fun create(boardId: Int): BillBoardFragment {
            return BillBoardFragment().apply {
                val bundle = Bundle()
                bundle.putInt("boardId", boardId)
                arguments = bundle
            }
        }
    }
    override fun titleBar(): AppBarLayout? {
        return null
    }
    /**
     * Detaches the adapter from the RecyclerView, then clears the adapter's list and drops its
     * context and binding references, so nothing tied to the old view is reached afterwards; a new
     * adapter is built on the next onFragmentCreated.
     */
    override fun onDestroyView() {
        binding.boardRvBillBoard.adapter = null
        mAdapter?.onDestroy()
        mAdapter = null
        super.onDestroyView()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            boardId = bundle.getInt("boardId", 0)
        }
        binding.boardRefreshLayout.setEnableLoadMore(false)
        binding.boardRefreshLayout.setOnRefreshListener {
            //执行刷新操作
            viewModel.loadData(boardId, true)
        }

        // The adapter is created here but attached to the RecyclerView only when the first data
        // arrives in the data observer, so the isEmpty checks in the state observer run on the
        // unattached adapter.
        mAdapter = BillBoardAdapter(requireContext(), binding)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        binding.boardRefreshLayout.setEnableLoadMore(false)
        binding.boardRvBillBoard.layoutManager = layoutManager
        binding.boardRvBillBoard.addItemDecoration(
            RecyclerViewItemDecoration.instance(
                1,
                (splitties.init.appCtx.color(R.color.transparent30))
            )
        )
        mAdapter?.notifyDataSetChanged()
        // Tapping the error view reloads with refresh = true, so whatever the adapter holds is
        // replaced rather than appended to.
        binding.boardContentView.setErrorAction(object : DynamicFrameLayout.Action {
            override fun onAction(switcher: ViewSwitcher) {
                viewModel.loadData(boardId, true)
            }
        })

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                //加载中
                -1 -> {
                    // The progress view replaces the list only when no items are held; during a
                    // pull-to-refresh with items shown, the refresh header is the only indicator.
                    if (mAdapter?.isEmpty() == true) {
                        binding.boardContentView.showProgressView()
                    }
                }
                //加载成功
                0 -> {
                    binding.boardContentView.showContentView()
                }
                //加载失败
                1 -> {
                    // On failure the refresh header is closed. An empty list gets the full error
                    // view with its retry action, while existing items stay visible and a toast
                    // reports the failure.
                    binding.boardRefreshLayout.setEnableRefresh(true)
                    binding.boardRefreshLayout.finishRefresh()
                    if ((mAdapter?.isEmpty() == true)) {
                        binding.boardContentView.showErrorView(R.string.txt_load_fail)
                    } else {
                        ToastHelper.showToast(R.string.txt_load_fail)
                    }
                }
            }
        }
        viewModel.data.observe(viewLifecycleOwner) { data ->
            binding.boardRefreshLayout.setEnableRefresh(true)
            binding.boardContentView.showContentView()
            binding.boardRvBillBoard.adapter = mAdapter
            // data.first is the refresh flag and data.second is the list, matching addData's
            // parameter order; with refresh false the items are appended to those already held.
            mAdapter?.addData(data.first, data.second)
            // The empty check runs after addData's filtering, so a response whose items are all
            // dropped still shows the empty view.
            if (mAdapter?.isEmpty() == true) {
                binding.boardContentView.showEmptyView(getString(R.string.empty_view_message))
            } else {
                binding.boardContentView.showContentView()
            }
        }
        // The initial load passes refresh = false; because the adapter starts empty, appending and
        // replacing give the same result.
        viewModel.loadData(boardId, false)
    }

    class BillBoardAdapter constructor(
        var context: Context?,
        var binding: QuavitixFragBillBoardLayoutBinding?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val data = ArrayList<BillBoardInfo>()
        private val typePolicy = BillBoardTypePolicy()

        fun addData(refresh: Boolean, list: List<BillBoardInfo>) {
            if (refresh) {
                data.clear()
            }
            // When the last incoming item has type 3, one trailing item is dropped after
            // filtering: that type-3 item itself, which is kept like types 1 and 2.
            val more = (list.isNotEmpty() && list.last().type == 3)
            list.forEach {
                // Only items of type 1, 2 or 3 are kept, so every item that updateData builds
                // (types 1 and 2) is shown.
                if (it.type == 1 || it.type == 2 || it.type == 3) data.add(it)
            }
            if (more) {
                data.lastOrNull()?.let { data.remove(it) }
            }
            // Closes both the refresh and load-more states on every call; after onDestroy the
            // binding is null, so this step is skipped.
            binding?.let {
                it.boardRefreshLayout.setEnableRefresh(true)
                it.boardRefreshLayout.setEnableLoadMore(false)
                it.boardRefreshLayout.finishLoadMore()
                it.boardRefreshLayout.finishRefresh()
            }
        }

        fun getItem(position: Int): BillBoardInfo {
            return data[position]
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun getItemViewType(position: Int): Int {
            return typePolicy.getType(data[position])
        }

        fun isEmpty(): Boolean {
            return data.isEmpty()
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // The view type is derived from the item again through the policy, so binding uses the
            // same type that chose the holder in onCreateViewHolder.
            typePolicy.bindData(viewHolder, getItem(position)!!, getItemViewType(position), position)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
            return typePolicy.createViewHolder(context, viewGroup, type)
        }

        fun onDestroy() {
            data.clear()
            this.context = null
            this.binding = null
            typePolicy.clear()
        }
    }

    class BillBoardViewModel(application: Application) : BaseViewModel(application) {
        val state: MutableLiveData<Int> = MutableLiveData()

        val data: MutableLiveData<Pair<Boolean, List<BillBoardInfo>>> = MutableLiveData()

        /**
         * Each load posts -1 when it starts, then either 1 on error or 0 followed by the mapped
         * list paired with the caller's refresh flag. postValue may coalesce quick successive
         * values, so observers see only the latest pending state.
         */
        fun loadData(boardId: Int, refresh: Boolean) {
            execute(
                block = {
                    return@execute emptyList<BillBoardDataInfo>()
                }
            ).onStart { state.postValue(-1) }.onError { state.postValue(1) }
                .onSuccess {
                    state.postValue(0)
                    data.postValue(Pair(refresh, updateData(it)))
                }
        }

        /**
         * Entries with flag 19 become type 1 and entries with flag 20 become type 2, in input
         * order. Any other flag is skipped, so empty input or input with no matching flags yields
         * an empty list; for example, flags [19, 7, 20] give types [1, 2].
         */
        fun updateData(list: List<BillBoardDataInfo>): List<BillBoardInfo> {
            val boardlist = ArrayList<BillBoardInfo>()
            list.forEach { info ->
                when (info.flag) {
                    19 -> {
                        setPolicyBillInfo(boardlist, info, 1)
                    }
                    20 -> {
                        setPolicyBillInfo(boardlist, info, 2)
                    }
                }
            }
            return boardlist
        }

        private fun setPolicyBillInfo(
            list: ArrayList<BillBoardInfo>,
            billBoardDataInfo: BillBoardDataInfo,
            type: Int
        ) {
            // The new BillBoardInfo holds a reference to the raw entry as boardInfo and is
            // appended to the caller's list inside apply.
            BillBoardInfo().apply {
                this.type = type
                this.boardInfo = billBoardDataInfo
                list.add(this)
            }
        }
    }
}
