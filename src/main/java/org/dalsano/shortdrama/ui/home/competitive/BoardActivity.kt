/*
 * Shows a channel-specific board list in a 12-span grid with pull-to-refresh and load-more, all
 * driven through BoardViewModel coroutines. initView reads the channel and builds the adapter,
 * decoration and layout manager; initData then loads the first page and picks between the content,
 * empty and error views. refreshData and loadMore reuse the same adapter, which is the shared
 * state every callback and grid helper reads. Refresh and load-more stay disabled until a load
 * finds a non-empty list, and span sizes and item gaps are chosen from the adapter's item view
 * types.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.wellevel.wv.store.competitive.BoardAdapter
import com.wellevel.wv.store.competitive.BoardViewModel
import java.util.Random
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixActBoardLayoutBinding
import org.dalsano.core.app.VMBaseFragmentActivity
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTextTags

/**
 * Implements the adapter's RefreshTagsListener, so refreshTags below is the callback for tag
 * refresh requests.
 */
class BoardActivity : VMBaseFragmentActivity<QuavitixActBoardLayoutBinding,BoardViewModel>(),BoardAdapter.RefreshTagsListener{
    /**
     * Set from the "flag" extra in initView, 0 when absent; passed to loadData, refreshData and
     * the adapter key.
     */
    var channel = 0
    /**
     * Created in initView; initData, refreshData, loadMore, the decoration and the span lookup all
     * read it, so none of them may run before initView.
     */
    lateinit var adapter:BoardAdapter
    var exChangeBookIndex = 1
    /**
     * 6dp converted to whole pixels, used as the vertical gap in BoardItemDecoration.
     */
    var board_space_height = 0
    val boardViewModel: BoardViewModel by viewModels()

    override fun getDataViewBinding(parent: ConstraintLayout?): ViewBinding {
        return QuavitixActBoardLayoutBinding.inflate(layoutInflater,parent,true)
    }

    /**
     * Returns the same activity-scoped instance as boardViewModel, so the base class and this
     * activity share one view model.
     */
    override val viewModel: BoardViewModel get() {
        return boardViewModel
    }

    /**
     * The background block returns true only when loadData succeeds and the adapter then reports
     * new data; a failed loadData yields false instead of an error. refresh() re-runs this whole
     * load.
     */
    override fun initData() {
        boardViewModel.execute {
            if (boardViewModel.loadData(channel)){
                boardViewModel.updateListData(adapter)
                return@execute adapter.hasNewData()
            }
            return@execute false
        }.onStart {
            binding!!.contentView.showProgressView()
        }.onError {
            // Both gestures are turned off on failure, so only a new initData call can retry the
            // load.
            contentBinding!!.boardRefreshLayout.setEnableLoadMore(false)
            contentBinding!!.boardRefreshLayout.setEnableRefresh(false)
            binding!!.contentView.showErrorView(R.string.txt_load_fail)
        }.onSuccess { hasNewData->
            if (hasNewData){
                binding!!.contentView.showContentView()
                adapter.doCompleted()
            }
            // This emptiness check runs whatever hasNewData was, so it decides the final view; for
            // example, a false result with items already in the adapter still shows the content
            // view.
            if (adapter.isEmpty()){
                binding!!.contentView.showEmptyView()
                contentBinding!!.boardRefreshLayout.setEnableLoadMore(false)
                contentBinding!!.boardRefreshLayout.setEnableRefresh(false)
            }else{
                binding!!.contentView.showContentView()
                contentBinding!!.boardRefreshLayout.setEnableLoadMore(true)
                contentBinding!!.boardRefreshLayout.setEnableRefresh(true)
            }
        }.onCancel { }
    }


    override fun initView() {
        // Reads the key that createIntent writes.
        channel = intent.getIntExtra("flag", 0)
        // For example, a density of 2.75 gives 16.5, truncated to 16 px.
        board_space_height = (6 * resources.displayMetrics.density).toInt()
        contentBinding!!.boardRefreshLayout.setOnRefreshListener { refreshData() }
        contentBinding!!.boardRefreshLayout.setOnLoadMoreListener { loadMore() }
        // Kept off until a load finds data, so the user cannot pull or scroll to load more on an
        // empty or loading screen.
        contentBinding!!.boardRefreshLayout.setEnableLoadMore(false)
        contentBinding!!.boardRefreshLayout.setEnableRefresh(false)
        val list = ArrayList<String>()
        list.add(getString(R.string.txt_search_title_recommend))
        list.add(getString(R.string.store_rankings))
        list.add(getString(R.string.book_store_hot))
        // Seeded with the current time, so the title can change between launches.
        val index = Random(System.currentTimeMillis()).nextInt(list.size)
        binding!!.baseLayoutTitleBar.setTitle(XMViewUtil.localeString(list[index]))
        // The key joins the channel with this instance's hashCode, so two open instances of the
        // screen get different keys.
        adapter = BoardAdapter(this, this, channel, "BoardActivity.$channel.${hashCode()}")
        contentBinding!!.boardListView.adapter = adapter
        contentBinding!!.boardListView.addItemDecoration(BoardItemDecoration())
        // With 12 spans, item spans of 12, 6, 4 and 3 fit 1, 2, 3 and 4 items per row.
        val manager = BoardLayoutManager(12)
        manager.setSpanSizeLookup(BoardHelper())
        contentBinding!!.boardListView.layoutManager = manager
    }

    public override fun onDestroy() {
        adapter.destroy()
        super.onDestroy()
    }

    override fun refresh() {
        initData()
    }

    /**
     * Unlike initData, the result of the block is ignored. The progress view is shown only when
     * the adapter is empty, so a pull-to-refresh keeps the current list on screen.
     */
    fun refreshData() {
        boardViewModel.execute {
            boardViewModel.refreshData(channel)
            boardViewModel.updateListData(adapter)
            adapter.hasNewData()
        }.onStart {
            if (adapter.isEmpty()) binding!!.contentView.showProgressView()
        }.onError {
            // finishRefresh is called on both error and success, so the refresh header always
            // stops.
            contentBinding!!.boardRefreshLayout.finishRefresh()
            if (adapter.isEmpty()) binding!!.contentView.showErrorView(R.string.txt_load_fail)
        }.onSuccess {
            contentBinding!!.boardRefreshLayout.finishRefresh()
            adapter.doCompleted()
            if (adapter.isEmpty()) {
                binding!!.contentView.showEmptyView()
                contentBinding!!.boardRefreshLayout.setEnableLoadMore(false)
                contentBinding!!.boardRefreshLayout.setEnableRefresh(false)
            } else {
                binding!!.contentView.showContentView()
                contentBinding!!.boardRefreshLayout.setEnableLoadMore(true)
                contentBinding!!.boardRefreshLayout.setEnableRefresh(true)
            }
        }.onCancel { }
    }

    /**
     * The result carries a state flag, the page data, an opt board and curPage. State true with
     * null or empty data marks the end of the list. Non-empty data stores the board and page on
     * the adapter and appends. State false leaves load-more enabled for another try.
     */
    fun loadMore() {
        boardViewModel.execute {
            boardViewModel.loadMore(adapter)
        }.onStart {
        }.onError {
            contentBinding!!.boardRefreshLayout.finishLoadMore()
            // Load-more stays enabled after an error, so the user can retry by scrolling again.
            contentBinding!!.boardRefreshLayout.setEnableLoadMore(true)
        }.onSuccess {
            contentBinding!!.boardRefreshLayout.finishLoadMore()
            if (it.state) {
                if (it.data == null || it.data!!.isEmpty()) {
                    adapter.lastBoard = null
                    contentBinding!!.boardRefreshLayout.setEnableLoadMore(false)
                } else {
                    adapter.lastBoard = it.opt
                    adapter.mPageNo = it.curPage
                    val opt = it.opt
                    // lastBoard and mPageNo are already updated above, but books are appended only
                    // when opt is non-null.
                    if (opt != null) {
                        adapter.appendBooks(
                            opt, it.data,
                            it.curPage
                        )
                    }
                    contentBinding!!.boardRefreshLayout.setEnableLoadMore(true)
                }
            } else {
                contentBinding!!.boardRefreshLayout.setEnableLoadMore(true)
            }
        }.onCancel { }
    }

    /**
     * Both branches show a loading dialog tied to the coroutine and dismiss it on cancel, success
     * or error. Only the non-exchange branch uses its result: a non-null BoardTextTags goes to
     * changeTextTags, and null leaves the tags unchanged.
     */
    override fun refreshTags(boardInfo: BoardInfo) {
        if (boardInfo.type == BoardType.EXCHANGE_BOOK) {
            val load = boardViewModel.execute { }
            load.onStart {
                showLoading(getString(R.string.loading), load, true)
            }.onCancel {
                dismissLoading()
            }.onSuccess {
                dismissLoading()
            }.onError {
                dismissLoading()
                ToastHelper.showToast(R.string.txt_load_fail)
            }
        } else {
            val refreshTags: Coroutine<BoardTextTags?> = boardViewModel.execute { null }
            refreshTags.onStart {
                showLoading(getString(R.string.loading), refreshTags, true)
            }.onCancel {
                dismissLoading()
            }.onSuccess {
                dismissLoading()
                it?.let { boardTextTags: BoardTextTags ->
                    adapter.changeTextTags(boardTextTags)
                }
            }.onError {
                dismissLoading()
                ToastHelper.showToast(R.string.txt_load_fail)
            }
        }
    }

    /**
     * Catches IndexOutOfBoundsException during layout and any exception during vertical scroll
     * instead of letting them propagate.
     */
    inner class BoardLayoutManager(spanCount: Int) : GridLayoutManager(this@BoardActivity, spanCount) {
        override fun onLayoutChildren(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
        ) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

        override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
            try {
                return super.scrollVerticallyBy(dy, recycler, state)
            } catch (e: java.lang.Exception) {
                // Returning 0 tells RecyclerView that no distance was scrolled.
                return 0
            }
        }

        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }
    }

    /**
     * Maps view types to spans out of 12: types 8, 12 and 15 take 6 (half row), types 2 and 14
     * take 3 (quarter), type 19 takes 4 (third), and any other type takes the full 12.
     */
    inner class BoardHelper : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(index: Int): Int {
            val itemType = adapter?.getItemViewType(index)
            if (itemType != 8 && itemType != 12) {
                if (itemType != 2 && itemType != 14) {
                    if (itemType != 15) {
                        return if (itemType == 19) 4 else 12
                    }
                    return 6
                }
                return 3
            }
            return 6
        }
    }

    inner class BoardItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Flag 1 is Paint.ANTI_ALIAS_FLAG.
         */
        private val dividerPaint: Paint = Paint(1)

        init {
            dividerPaint.style = Paint.Style.FILL
            dividerPaint.color = resources.getColor(R.color.gray_e3)
        }

        /**
         * Types 4 and 6 get a top gap unless the previous item is type 11 or 18 and neither
         * neighbour is type 8; for example, a type 4 at position 5 after a type 11, with a type 4
         * next, gets no gap. Type 9 gets no offsets. Type 15 gets 1px sides, a top gap, and a
         * bottom gap only as the last item. Other types get a 1px bottom only when they are type 1
         * past position 0.
         */
        override fun getItemOffsets(
            rect: Rect,
            view: View,
            recyclerView: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = adapter ?: return
            var left: Int
            val bottom: Int
            val right: Int
            val top: Int
            val childAdapterPosition = recyclerView.getChildAdapterPosition(view)
            val itemViewType = adapter.getItemViewType(childAdapterPosition)
            if (itemViewType == 4 || itemViewType == 6) {
                right = 0
                if (childAdapterPosition > 0 && adapter.getItemViewType(childAdapterPosition - 1) == 8) {
                    bottom = 0
                    left = 0
                    top = board_space_height
                } else {
                    if (childAdapterPosition < adapter.itemCount - 1 && adapter.getItemViewType(childAdapterPosition + 1) == 8) {
                        bottom = 0
                        left = 0
                        top = board_space_height
                    } else {
                        if ((childAdapterPosition <= 0 || adapter.getItemViewType(childAdapterPosition - 1) != 11) && (childAdapterPosition <= 0 || adapter.getItemViewType(
                                childAdapterPosition - 1
                            ) != 18)
                        ) {
                            bottom = 0
                            left = 0
                            top = board_space_height
                        } else {
                            bottom = 0
                            left = 0
                            top = 0
                        }
                    }
                }
            } else {
                if (itemViewType == 9) {
                    left = 0
                    bottom = 0
                    top = 0
                    right = 0
                } else if (itemViewType == 15) {
                    top = board_space_height
                    bottom = if (childAdapterPosition == adapter.itemCount - 1) {
                        board_space_height
                    } else {
                        0
                    }
                    right = 1
                    left = 1
                } else {
                    left = 0
                    bottom = if (childAdapterPosition > 0 && itemViewType == 1) 1 else 0
                    top = 0
                    right = 0
                }
            }
            // Kotlin indexed-set syntax for Rect.set(left, top, right, bottom).
            rect[left, top, right] = bottom
        }

        /**
         * For each visible type 1 child, draws a 1px line just below its bottom margin when the
         * next item is also type 1 or type 5. The last item has next type -1, so it gets no line.
         * The line runs from the list's left edge to twice board_space_height past its right edge.
         */
        override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
            val childCount = recyclerView.childCount
            val adapter = adapter ?: return
            for (i in 0 until childCount) {
                val childAt = recyclerView.getChildAt(i)
                val childAdapterPosition = recyclerView.getChildAdapterPosition(childAt)
                val itemViewType = adapter.getItemViewType(childAdapterPosition)
                if (itemViewType == 1) {
                    val nextPosition = childAdapterPosition + 1
                    val nextItemViewType = if (nextPosition < adapter.itemCount) adapter.getItemViewType(nextPosition) else -1
                    if (itemViewType == nextItemViewType || nextItemViewType == 5) {
                        val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
                        canvas.drawLine(
                            recyclerView.left.toFloat(),
                            (childAt.bottom + layoutParams.bottomMargin).toFloat(), (recyclerView.right + board_space_height * 2).toFloat(),
                            (childAt.bottom + layoutParams.bottomMargin + 1).toFloat(), dividerPaint
                        )
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, flag: Int): Intent {
            val intent = Intent(context, BoardActivity::class.java)
            intent.putExtra("flag", flag)
            return intent
        }
    }
}
