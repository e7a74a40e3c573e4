/*
 * Shows one board's books as a paged list with pull-to-refresh and load-more. initView reads the
 * board id from the launch intent, wires both gestures and attaches the adapter, then initData
 * calls loadData. loadData asks the view model for a page and feeds the result into the adapter.
 * The adapter holds the loaded entries and the page index, and whether it is empty decides if the
 * progress, error, empty or content view shows. Both gestures stay off until a page with entries
 * arrives.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.billboard

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.ActBillBoardAllLayoutBinding
import org.dalsano.core.app.VMBaseFragmentActivity
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.shortdrama.ui.home.competitive.LoadMoreDataState

class BillBoardAllActivity : VMBaseFragmentActivity<ActBillBoardAllLayoutBinding, BillBoardViewModel>() {

    var boardId: Int = 0
    var adapter: BillBoardAllAdapter? = null

    override val viewModel: BillBoardViewModel by viewModels()

    override fun getDataViewBinding(parent: ConstraintLayout?): ViewBinding {
        return ActBillBoardAllLayoutBinding.inflate(layoutInflater, parent, true)
    }

    override fun initData() {
        loadData()
    }

    override fun initView() {
        // The id is -1 when the extra is absent; instance stores it under this same key.
        boardId = intent.getIntExtra("bill_board_all_bid", -1)
        contentBinding!!.billboardRefreshLayout.setOnRefreshListener {
            refreshData(it)
        }
        contentBinding!!.billboardRefreshLayout.setOnLoadMoreListener {
            loadMore(it)
        }
        // Both gestures stay off until a successful load with entries turns them on in onSuccess.
        contentBinding!!.billboardRefreshLayout.setEnableLoadMore(false)
        contentBinding!!.billboardRefreshLayout.setEnableRefresh(false)

        adapter = BillBoardAllAdapter(this, boardId.toString())
        contentBinding!!.billboardListView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Only the second item gets a top gap
                if (parent.getChildAdapterPosition(view) == 1) {
                    // The offset is in pixels, not dp.
                    outRect.top = 15
                } else {
                    outRect.top = 0
                }
            }
        })
        contentBinding!!.billboardListView.adapter = adapter
        contentBinding!!.billboardListView.layoutManager = LinearLayoutManager(this)

    }

    private fun refreshData(it: RefreshLayout) {
        loadData(true)
    }

    private fun loadMore(it: RefreshLayout) {
        loadData(false)
    }

    /**
     * With force true the request is for page 1, and force is also passed to addData. Otherwise
     * the adapter's pageIndex is requested. With no adapter, the block returns a failed state and
     * makes no request.
     */
    fun loadData(force: Boolean = false) {
        viewModel.execute {
            adapter?.let {
                val page = if (force) 1 else it.pageIndex
                viewModel.loadData(boardId, page)
            } ?: run {
                LoadMoreDataState(false)
            }
        }.onStart {
            adapter?.let {
                if (it.isEmpty()) {
                    // The progress view only covers an empty list, so later pages load behind the
                    // shown content.
                    binding!!.contentView.showProgressView()
                }
            }
        }.onError {
            adapter?.let {
                if (it.isEmpty() == true) {
                    binding!!.contentView.showErrorView(R.string.txt_load_fail)
                } else {
                    ToastHelper.showToast(R.string.txt_load_fail)
                }
            }
            // True when the adapter is null or empty (null != false). A failed first load
            // therefore leaves both gestures off.
            if (adapter?.isEmpty() != false) {
                contentBinding!!.billboardRefreshLayout.setEnableLoadMore(false)
                contentBinding!!.billboardRefreshLayout.setEnableRefresh(false)
            }
            // Both finish calls run whichever gesture started the load, so its indicator always
            // stops.
            contentBinding!!.billboardRefreshLayout.finishRefresh()
            contentBinding!!.billboardRefreshLayout.finishLoadMore()
        }.onSuccess { result ->
            contentBinding!!.billboardRefreshLayout.finishRefresh()
            contentBinding!!.billboardRefreshLayout.finishLoadMore()
            adapter?.let {
                if (it.isEmpty()) {
                    // The empty view can be replaced just below by the content view once this page
                    // adds entries.
                    binding!!.contentView.showEmptyView()
                }
            }
            var hasMore = false
            if (result.state && !result.data.isNullOrEmpty()) {
                adapter?.addData(force, result.data!!, result.curPage)
                // Comparing with true keeps hasMore false unless opt is exactly true. A page with
                // no data leaves it false, so load-more turns off.
                hasMore = true == result.opt
            }
            // The local copy lets the null check smart-cast the mutable property.
            val currentAdapter = adapter
            if (currentAdapter != null && !currentAdapter.isEmpty()) {
                binding!!.contentView.showContentView()
                adapter?.notifyDataSetChanged()
                contentBinding!!.billboardRefreshLayout.setEnableLoadMore(hasMore)
                contentBinding!!.billboardRefreshLayout.setEnableRefresh(true)
            } else {
                binding!!.contentView.showEmptyView()
                contentBinding!!.billboardRefreshLayout.setEnableLoadMore(false)
                contentBinding!!.billboardRefreshLayout.setEnableRefresh(false)
            }
        }.onCancel {
        }
    }

    override fun refresh() {
        // This goes through loadData(false), so it requests the adapter's current pageIndex, not
        // page 1.
        initData()
    }

    companion object {
        @JvmStatic
        fun instance(context: Context, intValue: Int): Intent {
            val intent = Intent(context, BillBoardAllActivity::class.java)
            intent.putExtra("bill_board_all_bid", intValue)
            return intent
        }
    }
}
