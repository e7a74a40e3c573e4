/*
 * Shows a paged grid of competitive boards inside a refreshable content view. create packs the
 * arguments into a Bundle, onFragmentCreated unpacks them, hands them to CompetitiveViewModel and
 * starts the first load, whose result is posted to the view model's state and data LiveData. Their
 * observers switch between progress, error and content views and push boards into BoardAdapter.
 * Pull-to-refresh and load-more start disabled and are switched on and off by refresh() and
 * loadMore(), and paging continues from adapter.lastBoard. The grid has 12 spans, with BoardHelper
 * giving each item view type its width and BoardItemDecoration adding its gaps and divider lines.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevel.wv.store.competitive.BoardAdapter
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixTabContentCompetitiveOldboardBinding
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.dismissLoading
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardInfo
import org.dalsano.shortdrama.ui.home.competitive.bean.HomeCompetitiveTitleBean
import splitties.init.appCtx
import splitties.resources.color

/**
 * Passes itself as the second argument of BoardAdapter's constructor and implements
 * RefreshTagsListener through refreshTags.
 */
class HomeCompetitiveContentFragmentV2 : BaseFragment(R.layout.quavitix_tab_content_competitive_oldboard), BoardAdapter.RefreshTagsListener {

    /**
     * Scoped to this fragment by viewModels(), so it is kept across configuration changes.
     */
    val viewModel: CompetitiveViewModel by viewModels()
    private val binding by viewBindingFragment(QuavitixTabContentCompetitiveOldboardBinding::bind)

    var pageName: String? = null
    var channel = 0
    /**
     * Pixel size read in onFragmentCreated; used as the vertical gap between boards and to extend
     * the divider line in onDraw.
     */
    var board_space_height = 0
    var tagId = 0
    var tagType = 0
    var tagPlace = 0
    /**
     * Starts as dataDao.resPath; a successful reload in refresh() replaces it with the result's
     * nextPath, or "" when there is none.
     */
    var fullPath = ""
    var dataDao: HomeCompetitiveTitleBean.DataDTO? = null
    var exChangeBookIndex = 0
    /**
     * Assigned in onFragmentCreated before the layout manager and decoration are attached, because
     * BoardHelper and BoardItemDecoration read it during layout.
     */
    lateinit var adapter: BoardAdapter


    @SuppressLint("FragmentLiveDataObserve")
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Read before the arguments check, so the gap size is set even when the fragment has no
        // arguments.
        board_space_height = resources.getDimensionPixelSize(R.dimen.board_space_height)
        (arguments ?: return).let {
            // A value of the wrong type makes its cast throw and runCatching swallows it, so the
            // fields assigned before it are kept and the rest keep their defaults. Example: if
            // "tagType" held a String, channel and tagId are set but tagType stays 0, not 1.
            runCatching {
                (AppParamUtils.pull(it.getString("params") ?: "") as? Map<String, Any>)?.apply {
                    channel = getOrDefault("channel", 0) as Int
                    tagId = getOrDefault("tagId", 0) as Int
                    // The default of 1 applies only when the key is missing from the map; if the
                    // map itself cannot be read, tagType stays at its field default of 0.
                    tagType = getOrDefault("tagType", 1) as Int
                    tagPlace = getOrDefault("tagPlace", 0) as Int
                    pageName = getOrDefault("tagName", "") as? String ?: ""
                }
            }
            // Read outside runCatching, so it does not depend on whether "params" was readable.
            dataDao = (AppParamUtils.pull(it.getString("dataDao") ?: "") as? HomeCompetitiveTitleBean.DataDTO)
            fullPath = dataDao?.resPath ?: ""
            // The view model is given its inputs before any load is started on it.
            viewModel.init(dataDao, tagType, tagPlace, tagId)
            binding.oldboardRefreshLayout.setOnRefreshListener { onRefreshAction(this, it) }
            binding.oldboardRefreshLayout.setOnLoadMoreListener { onLoadMoreAction(this, it) }
            // Both gestures stay off during the first load; refresh() and loadMore() turn them on
            // later.
            binding.oldboardRefreshLayout.setEnableRefresh(false)
            binding.oldboardRefreshLayout.setEnableLoadMore(false)
            // The tag string includes hashCode(), so two instances of this fragment pass different
            // tags.
            adapter = BoardAdapter(requireActivity(), this, channel, "CompetitiveFragment" + hashCode())
            // 6 * 2 = 12 spans, chosen so that BoardHelper can return 12, 6, 4 or 3 for full,
            // half, third and quarter rows.
            binding.oldboardListView.layoutManager = BoardLayoutManager(6 * 2).apply {
                spanSizeLookup = BoardHelper()
            }
            binding.oldboardListView.addItemDecoration(BoardItemDecoration())
            binding.oldboardListView.adapter = adapter
            // State codes: -1 shows progress and disables both gestures, 0 shows content, 1 shows
            // the load-failed error. The fragment itself is the LiveData owner, hence the lint
            // suppression.
            viewModel.state.observe(this@HomeCompetitiveContentFragmentV2) { state ->
                if (state == 1) {
                    binding.oldboardContentView.showErrorView(R.string.txt_load_fail)
                } else if (state == 0) {
                    binding.oldboardContentView.showContentView()
                } else if (state == -1) {
                    binding.oldboardContentView.showProgressView()
                    binding.oldboardRefreshLayout.setEnableRefresh(false)
                    binding.oldboardRefreshLayout.setEnableLoadMore(false)
                }
            }
            // Each post to data fills the adapter from the view model, so an empty result after
            // updateList still ends on the error view.
            viewModel.data.observe(this@HomeCompetitiveContentFragmentV2) {
                binding.oldboardContentView.showContentView()
                viewModel.updateList(adapter)
                adapter.doCompleted()
                if (adapter.isEmpty()) {
                    binding.oldboardContentView.showErrorView(R.string.txt_load_fail)
                }
            }

            // The first load asks for the adapter's current mPageNo with the third argument true.
            // On success, boards that are null or empty post state 1; otherwise state 0 is posted
            // and the boards go to data, which triggers the observer above.
            Coroutine.async(lifecycleScope) {
                viewModel.doLoadData(fullPath, adapter.mPageNo, true, dataDao)
            }.onStart {
                viewModel.state.postValue(-1)
            }.onError {
                viewModel.state.postValue(1)
            }.onSuccess {
                if (viewModel.boards.isNullOrEmpty()) {
                    viewModel.state.postValue(1)
                } else {
                    viewModel.state.postValue(0)
                    viewModel.data.postValue(viewModel.boards)
                }
            }
        }
    }

    /**
     * Delegates to refresh(), which calls finishRefresh itself on success and on error.
     */
    private fun onRefreshAction(it: HomeCompetitiveContentFragmentV2, refreshLayout: RefreshLayout) {
        it.refresh()
    }

    private fun onLoadMoreAction(it: HomeCompetitiveContentFragmentV2, refreshLayout: RefreshLayout) {
        // a data source with its own path does not page through boards
        if (it.dataDao?.resPath.isNullOrEmpty()) {
            // With no lastBoard there is nothing to continue from, so the load-more spinner is
            // closed at once.
            val lastBoard = it.adapter.lastBoard
            if (lastBoard != null) {
                it.loadMore(lastBoard)
            } else {
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Runs the load-more closure with this fragment and the last board. The result carries state,
     * data, opt (the board to append to, kept as the next anchor) and curPage.
     */
    fun loadMore(lastBoard: BoardInfo) {
        Coroutine.async(lifecycleScope, block = HomeCompetitiveContentFragmentV2LoadMoreClosure(this, lastBoard))
            .onError {
                ToastHelper.showToast(R.string.store_refresh_failed)
                binding.oldboardRefreshLayout.finishLoadMore()
                binding.oldboardRefreshLayout.setEnableLoadMore(true)
            }.onSuccess { iDetailLoadResult ->
                binding.oldboardRefreshLayout.finishLoadMore()
                // A result with state true and no data ends paging: lastBoard is cleared and
                // load-more is switched off, so onLoadMoreAction finishes immediately next time.
                if (iDetailLoadResult.state) {
                    if (iDetailLoadResult.data.isNullOrEmpty()) {
                        adapter.lastBoard = null
                        binding.oldboardRefreshLayout.setEnableLoadMore(false)
                    } else {
                        // The returned board becomes the anchor for the next load and curPage
                        // becomes the adapter's page number before the books are appended.
                        adapter.lastBoard = iDetailLoadResult.opt
                        adapter.mPageNo = iDetailLoadResult.curPage
                        iDetailLoadResult.opt?.let { opt ->
                            adapter.appendBooks(opt, iDetailLoadResult.data, iDetailLoadResult.curPage)
                        }
                        binding.oldboardRefreshLayout.setEnableLoadMore(true)
                    }
                } else {
                    // A result with state false leaves the list as it was but keeps load-more
                    // enabled so the user can try again.
                    binding.oldboardRefreshLayout.setEnableLoadMore(true)
                }
            }
    }

    /**
     * 刷新
     */
    fun refresh() {
        // Tries viewModel.refresh() first; if it returns false, page 1 is reloaded from
        // dataDao.resPath with the third argument false, and the adapter is updated only when that
        // result's state is true.
        Coroutine.async(lifecycleScope) {
            if (viewModel.refresh()) {
                viewModel.updateList(adapter)
                adapter.hasNewData()
            } else {
                fullPath = dataDao?.resPath ?: ""
                val result = viewModel.doLoadData(fullPath, 1, false, dataDao)
                if (result.state) {
                    fullPath = result.nextPath ?: ""
                    viewModel.updateList(adapter)
                    if (!adapter.hasNewData() && fullPath.isNotEmpty()) {}
                }
            }
        }.onSuccess {
            // The gestures are re-enabled only when the adapter has items; an empty list shows the
            // empty view and disables both.
            binding.oldboardRefreshLayout.finishRefresh()
            adapter.doCompleted()
            if (adapter.isEmpty()) {
                binding.oldboardContentView.showEmptyView(getString(R.string.empty_view_message))
                binding.oldboardRefreshLayout.setEnableLoadMore(false)
                binding.oldboardRefreshLayout.setEnableRefresh(false)
            } else {
                binding.oldboardRefreshLayout.setEnableLoadMore(true)
                binding.oldboardRefreshLayout.setEnableRefresh(true)
                binding.oldboardContentView.showContentView()
            }
        }.onError {
            // An empty adapter shows the error view in place of the list; otherwise the old items
            // stay on screen and a toast reports the failure.
            binding.oldboardRefreshLayout.finishRefresh()
            if (adapter.isEmpty()) binding.oldboardContentView.showErrorView(R.string.store_refresh_failed)
            else {
                binding.oldboardContentView.showContentView()
                ToastHelper.showToast(R.string.store_refresh_failed)
            }
        }.onStart {
            // The progress view replaces the list only when nothing is shown yet, so a
            // pull-to-refresh keeps the current items visible.
            if (adapter.isEmpty()) {
                binding.oldboardContentView.showProgressView()
            }
        }
    }

    /**
     * 刷新标签
     */
    override fun refreshTags(boardInfo: BoardInfo) {
        // EXCHANGE_BOOK boards are reloaded through two closures that get this fragment; any other
        // type loads a board item whose text tags the adapter updates. In both cases the job is
        // passed to showLoading.
        if (boardInfo.type == BoardType.EXCHANGE_BOOK) {
            val job = Coroutine.async(lifecycleScope, block = HomeCompetitiveContentFragmentV2RefreshTagsJobClosure(this, boardInfo))
                .onSuccess(block = HomeCompetitiveContentFragmentV2RefreshTagsJobClosure2(this, boardInfo))
                .onError {
                    if (requireActivity() is AppCompatActivity) (requireActivity() as AppCompatActivity).dismissLoading()
                    ToastHelper.showToast(R.string.txt_load_fail)
                }
            (requireActivity() as AppCompatActivity).showLoading(getString(R.string.loading), job, true, null)
        } else {
            val job = Coroutine.async(lifecycleScope, block = HomeCompetitiveContentFragmentV2RefreshTagsJobClosure4(boardInfo))
                .onSuccess { boardItem ->
                    if (requireActivity() is AppCompatActivity) (requireActivity() as AppCompatActivity).dismissLoading()
                    // A null item only closes the loading dialog and leaves the adapter unchanged.
                    if (boardItem != null) adapter.changeTextTags(boardItem)
                }.onError {
                    if (requireActivity() is AppCompatActivity) (requireActivity() as AppCompatActivity).dismissLoading()
                    ToastHelper.showToast(R.string.txt_load_fail)
                }
            (requireActivity() as AppCompatActivity).showLoading(getString(R.string.loading), job, true, null)
        }
    }

    /**
     * Returns null, so this fragment gives BaseFragment no AppBarLayout.
     */
    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * 其它辅助
     */
    inner class BoardHelper : GridLayoutManager.SpanSizeLookup() {
        /**
         * Maps view types to spans out of 12. Example: type 2 or 14 takes 3, so four fit in a row;
         * type 19 takes 4, three per row; types 8, 12 and 15 take half the width; every other type
         * fills the whole row.
         */
        override fun getSpanSize(position: Int): Int {
            val itemViewType = adapter.getItemViewType(position)
            return when (itemViewType) {
                8 -> 6
                2 -> 3
                12 -> 6
                14 -> 3
                15 -> 6
                19 -> 4
                else -> 12
            }
        }
    }

    /**
     * 其它辅助
     */
    inner class BoardLayoutManager(spanCount: Int) : GridLayoutManager(requireContext(), spanCount) {
        /**
         * Any exception thrown while scrolling is swallowed and reported as 0 pixels scrolled, so
         * the list stops moving for that step.
         */
        override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
            return try {
                super.scrollVerticallyBy(dy, recycler, state)
            } catch (e: Exception) {
                0
            }
        }

        /**
         * An IndexOutOfBoundsException during layout is printed and that layout pass is abandoned.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

        /**
         * Returning false makes RecyclerView skip the predictive pre-layout pass when running item
         * animations.
         */
        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }
    }

    /**
     * 其它辅助
     */
    inner class BoardItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Gray fill used only for the divider lines drawn in onDraw.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            paint.style = Paint.Style.FILL
            paint.color = appCtx.color(R.color.gray_e3)
        }

        /**
         * The top gap depends on the item's own type and on its neighbours' types, which is why
         * the adapter is queried at positions before and after the child.
         */
        override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
            val childAdapterPosition = recyclerView.getChildAdapterPosition(view)
            val itemViewType = adapter.getItemViewType(childAdapterPosition)
            var top = 0
            val bottom = 0
            val right = 0
            val left = 0
            when (itemViewType) {
                // Types 4 and 6 get a gap when the item above or below is type 8, none when the
                // item above is type 11 or 18, and a gap otherwise. Example: a type 4 item after a
                // type 11 item, with no type 8 below, gets top 0.
                4 -> if (childAdapterPosition > 0 && adapter.getItemViewType(childAdapterPosition - 1) == 8) {
                    top = board_space_height
                } else if (childAdapterPosition < adapter.itemCount - 1 && adapter.getItemViewType(childAdapterPosition + 1) == 8) {
                    top = board_space_height
                } else if (childAdapterPosition > 0 && adapter.getItemViewType(childAdapterPosition - 1) == 11 || childAdapterPosition > 0 && adapter.getItemViewType(childAdapterPosition - 1) == 18) {
                    top = 0
                } else {
                    top = board_space_height
                }

                6 -> if (childAdapterPosition > 0 && adapter.getItemViewType(childAdapterPosition - 1) == 8) {
                    top = board_space_height
                } else if (childAdapterPosition < adapter.itemCount - 1 && adapter.getItemViewType(childAdapterPosition + 1) == 8) {
                    top = board_space_height
                } else if (childAdapterPosition > 0 && adapter.getItemViewType(childAdapterPosition - 1) == 11 || childAdapterPosition > 0 && adapter.getItemViewType(childAdapterPosition - 1) == 18) {
                    top = 0
                } else {
                    top = board_space_height
                }

                9 -> top = 0
                // Type 15 items always get the full gap on top.
                15 -> {
                    top = board_space_height
                    rect.set(1, top, 1, if (childAdapterPosition == adapter.itemCount - 1) board_space_height else 0)
                }
                else -> if (childAdapterPosition > 0) {
                    if (itemViewType == 1) {
                        if (adapter.itemCount <= 1) {
                        }
                        rect.set(0, 0, 0, 1)
                        top = 0
                    }
                }
            }
            // Sets all four offsets from the locals: top is the value chosen above, and left,
            // right and bottom are 0.
            rect[left, top, right] = bottom
        }

        /**
         * Only the children currently attached are visited, so lines are drawn for visible rows
         * only.
         */
        override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
            val childCount = recyclerView.childCount
            for (i in 0 until childCount) {
                val childAt = recyclerView.getChildAt(i)
                val childAdapterPosition = recyclerView.getChildAdapterPosition(childAt)
                val itemViewType = adapter.getItemViewType(childAdapterPosition)
                if (itemViewType == 1) {
                    val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
                    var nextItemViewType = -1
                    // Guards the lookup of the next type, since the last position has no next
                    // item.
                    if (childAdapterPosition + 1 < adapter.itemCount) {
                        nextItemViewType = adapter.getItemViewType(childAdapterPosition + 1)
                    }
                    // A 1-pixel divider is drawn under a type-1 row when the next row is type 1 or
                    // type 5. For the last item, nextItemViewType stays -1, so no line is drawn.
                    if (itemViewType == nextItemViewType || nextItemViewType == 5) {
                        // The line runs from the list's left edge to its right edge plus twice the
                        // gap, and is 1 pixel tall, starting just below the child's bottom margin.
                        canvas.drawLine((recyclerView.left).toFloat(), (childAt.bottom + layoutParams.bottomMargin).toFloat(), (board_space_height * 2 + recyclerView.right).toFloat(), (childAt.bottom + layoutParams.bottomMargin + 1).toFloat(), paint)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores dataDao and the other values as strings made by AppParamUtils.putParam. The keys
         * must match those read in onFragmentCreated, and a null tagName is stored as "".
         */
        fun create(
            dataDao: HomeCompetitiveTitleBean.DataDTO?,
            channel: Int,
            tagId: Int,
            tagType: Int,
            tagPlace: Int,
            tagName: String? = ""
        ): HomeCompetitiveContentFragmentV2 {
            val fragment = HomeCompetitiveContentFragmentV2()
            val intent = Bundle()
            // The "dataDao" key is written only when a value is given.
            dataDao?.let {
                intent.putString("dataDao", AppParamUtils.putParam(it))
            }
            intent.putString(
                "params", AppParamUtils.putParam(
                    linkedMapOf(
                        "channel" to channel,
                        "tagId" to tagId,
                        "tagType" to tagType,
                        "tagPlace" to tagPlace,
                        "tagName" to tagName.orEmpty()
                    )
                )
            )
            fragment.arguments = intent
            return fragment
        }

    }
}
