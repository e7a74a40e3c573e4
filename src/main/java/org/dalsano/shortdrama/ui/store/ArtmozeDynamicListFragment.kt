/*
 * Shows one theater page as a scrolling list filled by paged network loads. The page comes in
 * through the arguments that create writes and is read back when the view is created. A null page
 * or a negative status shows a maintenance message instead of the list. Every request goes through
 * loadData. Its success handlers fill the adapter and store the next page index, path and date id
 * in fields, which the next load-more request reads. Refresh and load more stay off until a load
 * returns items, and onDestroyView unhooks the listeners before dropping the binding, adapter and
 * page.
 */
package org.dalsano.shortdrama.ui.store

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import java.io.IOException
import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynaicListFragmentBinding
import org.dalsano.quavitix.artmoze.AramozeDynamicListAdapter
import org.dalsano.quavitix.artmoze.VerticalSpaceItemDecoration
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.bean.DynamicNodeData
import org.dalsano.shortdrama.api.bean.TheaterPage
import splitties.init.appCtx
import splitties.resources.color

class ArtmozeDynamicListFragment : BaseFragment(R.layout.amoze_dynaic_list_fragment) {

    private val apiRepo: ApiRepo by lazy {
        ApiRepo.apiRepo
    }

    /**
     * Fragment-scoped view model whose execute runs each request and hands back start, error,
     * success and cancel events.
     */
    val viewModel by viewModels<BaseViewModel>()

    /**
     * Set from the arguments in onFragmentViewCreated and cleared in onDestroyView. Its pageId and
     * data_path feed every request.
     */
    var page: TheaterPage? = null
    private var binding: AmozeDynaicListFragmentBinding? = null
    /**
     * True only when the page's list_type is 1. It is passed as the first argument to data() on
     * every successful load.
     */
    var isDatePageMode: Boolean = false

    /**
     * Builds a DataRequestK from the cache flag, the page id, the path (null becomes empty) and
     * the page index, then runs getTheaterPage inside viewModel.execute. Each optional callback is
     * forwarded to the matching hook, so passing null just ignores that event. The defaults ask
     * for page 1 from the cache with no path.
     */
    fun loadData(
        page: TheaterPage?,
        onSuccess: ((DynamicNodeData?) -> Unit),
        useCache: Boolean = true,
        data_path: String? = null,
        pageIdx: Int = 1,
        onStart: (() -> Unit)? = null,
        onFailed: ((Throwable) -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        viewModel.execute {
            // page must be non-null here, or the !! throws. Callers only run after the null check
            // in onFragmentViewCreated, and onDestroyView clears the listeners before nulling
            // page.
            ApiRepo.apiRepo.getTheaterPage(DataRequestK(useCache, page!!.pageId, data_path?:"", pageIdx))
        }.onStart {
            onStart?.invoke()
        }.onError {
            onFailed?.invoke(it)
        }.onSuccess {
            onSuccess?.invoke(it)
        }.onCancel {
            onCancel?.invoke()
        }
    }

    /**
     * Recreated on each view creation and released in onDestroyView. The initial load's failure
     * handler checks its itemCount to choose between a full-screen error and only stopping the
     * spinners.
     */
    internal var mAdapter: AramozeDynamicListAdapter? = null

    /**
     * Index of the next page for load more. Each success stores the response's next, or 0 when
     * that is absent. It starts at 1, so a fresh fragment asks for page 1.
     */
    var pageIdx = 1

    /**
     * Carried between loads: each success passes it into data() and replaces it with the second
     * value of the returned pair, or 0 when there is none.
     */
    var lastDateId: Long = 0L

    /**
     * Path used by the next load-more request. Each success overwrites it with the response's
     * nextPath, which may be null and is then sent as an empty string.
     */
    var data_path: String? = ""

    companion object {
        /** Pull to refresh (the Java listener's path): page 1 of the page's own data, uncached. */
        @JvmStatic
        fun reloadFirstPage(
            fragment: ArtmozeDynamicListFragment,
            binding: AmozeDynaicListFragmentBinding,
            refreshLayout: RefreshLayout?
        ) {
            // Bypasses the cache and ignores the stored pageIdx and data_path, so it always
            // restarts from the page's own path.
            fragment.loadData(fragment.page, ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x1(fragment, binding), false,
                fragment.page?.data_path ?: "", 1, ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x2,
                ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x3(binding), ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x4(binding))
        }

        /** Load more (the Java listener's path): the next path and page the last load left. */
        @JvmStatic
        fun loadNextPage(
            fragment: ArtmozeDynamicListFragment,
            binding: AmozeDynaicListFragmentBinding,
            refreshLayout: RefreshLayout?
        ) {
            // Reads the stored data_path and pageIdx, which only a success updates. Before any
            // success, this requests page 1 with an empty path.
            fragment.loadData(fragment.page, ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure3x1(fragment, binding), true,
                fragment.data_path ?: "", fragment.pageIdx, ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure3x2,
                ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure3x3(binding), ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure3x4(binding))
        }

        fun create(artPage: TheaterPage): ArtmozeDynamicListFragment {
            val fragment = ArtmozeDynamicListFragment()
            val bundle = Bundle()
            // onFragmentViewCreated reads the same "_page" key back with AppParamUtils.pull, so
            // both sides must use the same key.
            bundle.putString("_page", AppParamUtils.putParam(artPage))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AmozeDynaicListFragmentBinding.bind(view)
        binding?.apply {
            // A missing bundle, or a pulled value that is not a TheaterPage, leaves page null and
            // sends control to the maintenance branch below.
            page = arguments?.let { AppParamUtils.pull(it.getString("_page", "")) as? TheaterPage }
            // A null status counts as 0 and passes. Only a negative status or a null page fails.
            // Example: status -1 fails, status null passes.
            if (page != null && (page?.status?: 0) >= 0) {
                isDatePageMode = page?.list_type == 1
                // Both gestures stay disabled until a load returns a non-empty list; the success
                // handler then turns them on.
                boardRefreshLayout.setEnableLoadMore(false)
                boardRefreshLayout.setEnableRefresh(false)
                // pull to refresh reloads the first page
                boardRefreshLayout.setOnRefreshListener {
                    loadData(page, ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x1(this@ArtmozeDynamicListFragment, this),
                        false, page?.data_path?:"", pageIdx = 1, ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x2,
                        ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x3(this), ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x4(this))
                }
                // load more continues from the next path and page
                boardRefreshLayout.setOnLoadMoreListener {
                    // The cache is on here, and data_path and pageIdx are read when the gesture
                    // fires, so they reflect the most recent success.
                    loadData(page, ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure3x1(this@ArtmozeDynamicListFragment, this),
                        true, data_path?:"", pageIdx, ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure3x2,
                        ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure3x3(this), ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure3x4(this))
                }
                mAdapter = AramozeDynamicListAdapter()
                boardRvContent.addItemDecoration(VerticalSpaceItemDecoration(requireContext(),
                    appCtx.resources.getDimensionPixelSize(R.dimen.artmoze_list_divider_height)))
                boardRvContent.layoutManager = LinearLayoutManager(requireContext())
                boardRvContent.adapter = mAdapter
                boardRvContent.addItemDecoration(RecyclerViewItemDecoration.instance(6.dp, appCtx.color(R.color.transparent)))
                boardRvContent.isFocusable = false
                boardRvContent.setHasFixedSize(true)
                boardRvContent.isFocusableInTouchMode = false
                (boardRvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                mAdapter?.notifyDataSetChanged()
                // Retry from the empty view: reloads page 1 of the page's own path with the cache
                // off. The start, failure and cancel callbacks do nothing, so a failed retry
                // changes nothing here.
                boardContentView.setEmptyAction(object : DynamicFrameLayout.Action {
                    override fun onAction(switcher: ViewSwitcher) {
                        loadData(page, {
                            // data() takes the mode and the previous date id and returns the item
                            // list paired with a new date id. A null response gives a null list
                            // and date id 0.
                            val resultPair = it?.data(isDatePageMode, lastDateId)
                            var list = resultPair?.first?.toList()
                            val curDateId = resultPair?.second?:0L
                            // Elvis binds tighter than <=, so the test reads (next ?: -1) <= 0.
                            // More pages exist when the list is non-empty and either next is
                            // positive or nextPath is non-empty. Example: next 3 gives true; next
                            // 0 with an empty nextPath gives false; next null with a path gives
                            // true.
                            val hasMore = if (list.isNullOrEmpty()) {
                                false
                            } else {
                                if (it?.next?: -1 <= 0) !it?.nextPath.isNullOrEmpty()
                                else true
                            }
                            boardContentView.showContentView()
                            if (list.isNullOrEmpty()) {
                                // An empty result turns load more off but leaves refresh in
                                // whatever state it had.
                                boardContentView.showEmptyView(appStr(R.string.no_content))
                                boardRefreshLayout.setEnableLoadMore(false)
                            } else {
                                boardContentView.showContentView()
                                // The adapter and animator settings are reapplied on every
                                // non-empty result before setData replaces the list.
                                boardRvContent.adapter = mAdapter
                                boardRvContent.addItemDecoration(RecyclerViewItemDecoration.instance(6.dp, appCtx.color(R.color.transparent)))
                                (boardRvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                                mAdapter?.setData(list)
                                if (hasMore) {
                                    boardRefreshLayout.setEnableLoadMore(true)
                                } else {
                                    // Marks the footer as having no more data instead of disabling
                                    // load more.
                                    boardRefreshLayout.finishLoadMoreWithNoMoreData()
                                }
                                boardRefreshLayout.setEnableRefresh(true)
                            }
                            // Stored after the UI update. A null next becomes 0, while a null
                            // nextPath stays null.
                            pageIdx = it?.next?:0
                            lastDateId = curDateId
                            data_path = it?.nextPath
                        }, false, page?.data_path?:"", 1, {}, {}, {})
                    }
                })

                // Retry from the error view: uses the cache, the page's own path and the current
                // pageIdx rather than data_path. Its start, failure and cancel callbacks also do
                // nothing.
                boardContentView.setErrorAction(object : DynamicFrameLayout.Action {
                    override fun onAction(switcher: ViewSwitcher) {
                        loadData(page, {
                            val resultPair = it?.data(isDatePageMode, lastDateId)
                            var list = resultPair?.first?.toList()
                            val curDateId = resultPair?.second?:0L
                            val hasMore = if (list.isNullOrEmpty()) {
                                false
                            } else {
                                if (it?.next?: -1 <= 0) !it?.nextPath.isNullOrEmpty()
                                else true
                            }
                            boardContentView.showContentView()
                            if (list.isNullOrEmpty()) {
                                boardContentView.showEmptyView(appStr(R.string.no_content))
                                boardRefreshLayout.setEnableLoadMore(false)
                            } else {
                                boardContentView.showContentView()
                                boardRvContent.adapter = mAdapter
                                boardRvContent.addItemDecoration(RecyclerViewItemDecoration.instance(6.dp, appCtx.color(R.color.transparent)))
                                (boardRvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                                mAdapter?.setData(list)
                                if (hasMore) {
                                    boardRefreshLayout.setEnableLoadMore(true)
                                } else {
                                    boardRefreshLayout.finishLoadMoreWithNoMoreData()
                                }
                                boardRefreshLayout.setEnableRefresh(true)
                            }
                            pageIdx = it?.next?:0
                            lastDateId = curDateId
                            data_path = it?.nextPath
                        }, true, page?.data_path?:"", pageIdx, {}, {}, {})
                    }
                })

                // Initial load: cache on, the page's own path, and pageIdx, which is 1 unless an
                // earlier view of this fragment changed it. It is the only call here with a real
                // failure handler.
                loadData(page, {
                    val resultPair = it?.data(isDatePageMode, lastDateId)
                    var list = resultPair?.first?.toList()
                    val curDateId = resultPair?.second?:0L
                    val hasMore = if (list.isNullOrEmpty()) {
                        false
                    } else {
                        if (it?.next?: -1 <= 0) !it?.nextPath.isNullOrEmpty()
                        else true
                    }
                    boardContentView.showContentView()
                    if (list.isNullOrEmpty()) {
                        boardContentView.showEmptyView(appStr(R.string.no_content))
                        boardRefreshLayout.setEnableLoadMore(false)
                    } else {
                        boardContentView.showContentView()
                        boardRvContent.adapter = mAdapter
                        boardRvContent.addItemDecoration(RecyclerViewItemDecoration.instance(6.dp, appCtx.color(R.color.transparent)))
                        (boardRvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                        mAdapter?.setData(list)
                        if (hasMore) {
                            boardRefreshLayout.setEnableLoadMore(true)
                        } else {
                            boardRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        boardRefreshLayout.setEnableRefresh(true)
                    }
                    // The load-more listener reads these three fields on its next request.
                    pageIdx = it?.next?:0
                    lastDateId = curDateId
                    data_path = it?.nextPath
                }, true, page?.data_path?:"", pageIdx, {}, {
                    // When nothing is shown yet, any failure shows the timeout message as a
                    // full-screen error; every branch of the when uses that same string. Once
                    // items exist, a failure only stops the load-more and refresh indicators, so
                    // the list stays visible.
                    if (mAdapter?.itemCount == 0) {
                        when (it) {
                            is IOException -> {
                                boardContentView.showErrorView(appStr(R.string.app_neterror_timeout))
                            }
                            is NetErrorTimeoutException -> {
                                boardContentView.showErrorView(appStr(R.string.app_neterror_timeout))
                            }
                            else -> {
                                boardContentView.showErrorView(appStr(R.string.app_neterror_timeout))
                            }
                        }
                    } else {
                        boardRefreshLayout.finishLoadMore()
                        boardRefreshLayout.finishRefresh()
                    }
                }, {
                })
            }
            else {
                // Reached for a null page or a negative status. No listeners or adapter are set
                // up, so neither gesture nor any list is available.
                boardContentView.showEmptyView(appStr(R.string.server_under_maintenance), false)
            }
        }
    }

    /**
     * Listeners are removed and the content view is cleared before super. The adapter is detached
     * from the RecyclerView before the binding reference is dropped, then it is cleared and
     * released, and page is nulled last.
     */
    override fun onDestroyView() {
        binding?.boardContentView?.clear()
        binding?.boardRefreshLayout?.setOnRefreshListener(null)
        binding?.boardRefreshLayout?.setOnLoadMoreListener(null)
        super.onDestroyView()
        binding?.boardRvContent?.adapter = null
        binding = null
        mAdapter?.clear()
        mAdapter = null
        page = null
    }

    /**
     * Returns null, so this fragment gives its base class no app bar.
     */
    override fun titleBar(): AppBarLayout? = null
}
