/*
 * Shows a scrollable list of dynamic nodes for one TheaterPage, which is handed in through the
 * fragment arguments, loading it in pages. create() packs the page into the arguments, and
 * onFragmentViewCreated reads it back, wires the refresh, load-more and retry actions, and starts
 * the first load. Every request goes through loadData, which runs a block on the fragment's view
 * model and forwards the start, error, success and cancel callbacks. A successful load stores the
 * next cursor in pageIdx, lastDateId and data_path, and later load-more calls send that cursor
 * back. Listeners are only attached, and loading only starts, when a page with a non-negative
 * status is present.
 */
package org.dalsano.shortdrama.ui.store

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.app.core.androidxlazyload.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import java.io.IOException
import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding
import org.dalsano.quavitix.artmoze.AramozeDynamicListAdapter
import org.dalsano.quavitix.artmoze.VerticalSpaceItemDecoration
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getDp
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.shortdrama.api.bean.DynamicNodeData
import org.dalsano.shortdrama.api.bean.TheaterPage
import splitties.init.appCtx
import splitties.resources.color

class ArtmozeDynamicNodeContentFragment :
    BaseFragment(R.layout.amoze_dynamic_nodes_content_fragment) {
    /**
     * Fragment-scoped view model; loadData runs every request on it, so all loads go through this
     * one instance.
     */
    val viewModel by viewModels<BaseViewModel>()

    /**
     * Holds the view binding only while a view exists: set in onFragmentViewCreated and set to
     * null in onDestroyView.
     */
    private var binding: AmozeDynamicNodesContentFragmentBinding? = null

    companion object {
        /** Pull to refresh (the Java listener's path): page 1 of the page's own data, uncached. */
        @JvmStatic
        fun onRefresh(
            fragment: ArtmozeDynamicNodeContentFragment,
            binding: AmozeDynamicNodesContentFragmentBinding,
            refreshLayout: RefreshLayout?
        ) {
            fragment.loadData(
                fragment.page,
                ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x1(fragment, binding),
                false,
                fragment.page?.data_path ?: "",
                1,
                ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x2,
                ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x3(binding),
                ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x4(binding)
            )
        }

        /** Load more (the Java listener's path): the next path and page the last load left. */
        @JvmStatic
        fun onLoadMore(
            fragment: ArtmozeDynamicNodeContentFragment,
            binding: AmozeDynamicNodesContentFragmentBinding,
            refreshLayout: RefreshLayout?
        ) {
            // Uses the cache and sends the cursor the last successful load stored; before any load
            // has succeeded this is page 1 with an empty path.
            fragment.loadData(
                fragment.page,
                ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x1(fragment, binding),
                true,
                fragment.data_path ?: "",
                fragment.pageIdx,
                ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x2,
                ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x3(binding),
                ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x4(binding)
            )
        }

        /**
         * Stores the page under "_page" as the string AppParamUtils.putParam returns;
         * onFragmentViewCreated reads the same key back with AppParamUtils.pull.
         */
        fun create(artPage: TheaterPage): ArtmozeDynamicNodeContentFragment {
            val fragment = ArtmozeDynamicNodeContentFragment()
            val args = Bundle()
            args.putString("_page", AppParamUtils.putParam(artPage))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns null, so no app bar is given to the base fragment.
     */
    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * Clears the content view, detaches the adapter from the RecyclerView, then drops the binding,
     * adapter and page, so a recreated view reads the page from the arguments again.
     */
    override fun onDestroyView() {
        binding?.contentView?.clear()
        binding?.boardRvContent?.adapter = null
        binding = null
        mAdapter?.clear()
        mAdapter = null
        page = null
        binding?.boardRefreshLayout?.setOnRefreshListener(null)
        binding?.boardRefreshLayout?.setOnLoadMoreListener(null)
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = AmozeDynamicNodesContentFragmentBinding.bind(view)
        this.binding = binding
        if (binding == null) return

        // A missing argument falls back to an empty string, and the safe cast yields null if the
        // pulled value is not a TheaterPage.
        page = arguments?.let { AppParamUtils.pull(it.getString("_page", "")) as? TheaterPage }
        // A missing page or a negative status shows the maintenance message and skips everything
        // else, so no listener is attached and nothing loads.
        if (page == null || page!!.status < 0) {
            binding.contentView.showEmptyView(appStr(R.string.server_under_maintenance), false)
        } else {
            // list_type 1 turns on date mode, which the success handler passes to data() together
            // with lastDateId.
            isDatePageMode = page?.list_type == 1
            binding.tvTitle.text = page?.title ?: ""
            binding.ivBack.onClickQuickSafely { requireActivity().finish() }
            // runCatching discards any exception from the padding change; in that case the title
            // bar keeps its original padding.
            binding.titleBar.runCatching {
                setPadding(
                    paddingLeft,
                    paddingTop + requireActivity().getStatusBarHeight(),
                    paddingRight,
                    paddingBottom
                )
            }
            // Refresh and load-more both stay off until the first load returns items; the success
            // handler turns them on.
            binding.boardRefreshLayout.setEnableLoadMore(false)
            binding.boardRefreshLayout.setEnableRefresh(false)
            // Pull to refresh restarts at page 1 from the page's own data_path without the cache,
            // the same as onRefresh.
            binding.boardRefreshLayout.setOnRefreshListener {
                loadData(
                    page,
                    ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x1(this, binding),
                    false,
                    page?.data_path ?: "",
                    1,
                    ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x2,
                    ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x3(binding),
                    ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x4(binding)
                )
            }
            // Load more sends the stored cursor and uses the cache, the same as onLoadMore.
            binding.boardRefreshLayout.setOnLoadMoreListener {
                loadData(
                    page,
                    ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x1(this, binding),
                    true,
                    data_path ?: "",
                    pageIdx,
                    ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x2,
                    ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x3(binding),
                    ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure5x4(binding)
                )
            }
            mAdapter = AramozeDynamicListAdapter()
            // Adds two decorations: a vertical gap of the dimen size here, and a transparent 6dp
            // one below.
            binding.boardRvContent.addItemDecoration(
                VerticalSpaceItemDecoration(
                    requireContext(),
                    appCtx.resources.getDimensionPixelSize(R.dimen.artmoze_list_divider_height)
                )
            )
            binding.boardRvContent.layoutManager = LinearLayoutManager(requireContext())
            binding.boardRvContent.adapter = mAdapter
            binding.boardRvContent.addItemDecoration(
                RecyclerViewItemDecoration.instance(
                    6.getDp(),
                    appCtx.color(R.color.transparent)
                )
            )
            binding.boardRvContent.isFocusable = false
            binding.boardRvContent.setHasFixedSize(true)
            binding.boardRvContent.isFocusableInTouchMode = false
            //防止闪烁
            (binding.boardRvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            mAdapter?.notifyDataSetChanged()
            // Retrying from the empty view skips the cache and uses the page's own path, but keeps
            // the current pageIdx.
            binding.contentView.setEmptyAction(object: DynamicFrameLayout.Action {
                override fun onAction(switcher: ViewSwitcher) {
                    loadData(
                        page,
                        ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure6x1(
                            this@ArtmozeDynamicNodeContentFragment,
                            binding
                        ),
                        false,
                        page?.data_path ?: "",
                        pageIdx,
                        ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure6x2(binding),
                        ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure6x3(binding),
                        ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure6x4(binding)
                    )
                }
            })
            // Retrying from the error view is the same except that it allows the cache.
            binding.contentView.setErrorAction(object: DynamicFrameLayout.Action {
                override fun onAction(switcher: ViewSwitcher) {
                    loadData(
                        page,
                        ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure7x1(
                            this@ArtmozeDynamicNodeContentFragment,
                            binding
                        ),
                        true,
                        page?.data_path ?: "",
                        pageIdx,
                        ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure7x2(binding),
                        ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure7x3(binding),
                        ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedOnActionClosure7x4(binding)
                    )
                }
            })
            //进入页面加载
            loadData(page, {
                // data() returns a pair: the items to show and the date id to keep for the next
                // request; a null response leaves both null.
                val pair = it?.data(isDatePageMode, lastDateId)
                val items = pair?.first?.toList()
                // Decides whether more pages exist. With no items the answer is false. Otherwise
                // next > 0 means true, and next <= 0 means true only if nextPath is non-empty. For
                // example, next=3 gives true, next=0 with nextPath "x" gives true, and next=-1
                // with nextPath null gives false.
                val data = if (items.isNullOrEmpty()) {
                    false
                } else {
                    val n = it?.next ?: -1
                    if (n <= 0) {
                        !it?.nextPath.isNullOrEmpty()
                    } else {
                        true
                    }
                }
                binding.contentView.showContentView()

                // An empty first result shows the no-content view with its retry action and keeps
                // load-more off.
                if (items.isNullOrEmpty()) {
                    binding.contentView.showEmptyView(appStr(R.string.no_content))
                    binding.boardRefreshLayout.setEnableLoadMore(false)
                } else {
                    binding.contentView.showContentView()
                    binding.boardRvContent.adapter = mAdapter
                    binding.boardRvContent.addItemDecoration(
                        RecyclerViewItemDecoration.instance(
                            6.getDp(),
                            appCtx.color(R.color.transparent)
                        )
                    )
                    //防止闪烁
                    (binding.boardRvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                        false
                    mAdapter?.setData(items)
                    // When more data exists, load-more is enabled; otherwise the layout is marked
                    // as having no more data, so the footer stops asking.
                    if (data) {
                        binding.boardRefreshLayout.setEnableLoadMore(true)
                    } else {
                        binding.boardRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    binding.boardRefreshLayout.setEnableRefresh(true)
                }
                // The cursor is updated even when the result is empty: a null next becomes 0, a
                // missing date id becomes 0, and a null nextPath is later sent as "".
                pageIdx = it?.next ?: 0
                lastDateId = pair?.second ?: 0L
                data_path = it?.nextPath
            }, true, page?.data_path ?: "", pageIdx,
                ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure9(binding), {
                // With an empty list, the error view is shown so the user can retry through
                // setErrorAction. Otherwise the spinners are just stopped and the items already
                // shown stay. A null adapter gives a null itemCount, which is not 0, so it takes
                // the second branch.
                if (mAdapter?.itemCount == 0) {
                    if (it is IOException) {
                        binding.contentView.showErrorView(appStr(R.string.app_neterror_timeout))
                    } else if (it is NetErrorTimeoutException) {
                        binding.contentView.showErrorView(appStr(R.string.app_neterror_timeout))
                    } else {
                        binding.contentView.showErrorView(appStr(R.string.app_neterror_timeout))
                    }
                } else {
                    binding.boardRefreshLayout.finishLoadMore()
                    binding.boardRefreshLayout.finishRefresh()
                }
            }, ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure11)
        }
    }

    /**
     * Passes page, cache flag, path and page index to the block run on the view model, turning a
     * null path into "". The caller's onStart, onFailed, onSuccess and onCancel are wrapped and
     * registered on the returned chain. Defaults: use the cache, path null, page 1.
     */
    fun loadData(page: TheaterPage?, onSuccess: (DynamicNodeData?) -> Unit, useCache: Boolean = true, data_path: String? = null, pageIdx: Int = 1, onStart: (() -> Unit)? = null, onFailed: ((Throwable) -> Unit)? = null, onCancel: (() -> Unit)? = null) {
        viewModel.execute(block = ArtmozeDynamicNodeContentFragmentLoadDataClosure(page, useCache, data_path ?: "", pageIdx))
            .onStart(block = ArtmozeDynamicNodeContentFragmentLoadDataClosure2(onStart))
            .onError(block = ArtmozeDynamicNodeContentFragmentLoadDataClosure3(onFailed))
            .onSuccess(block = ArtmozeDynamicNodeContentFragmentLoadDataClosure4(onSuccess))
            .onCancel(block = ArtmozeDynamicNodeContentFragmentLoadDataClosure5(onCancel))
    }

    /**
     * Read from the arguments on each view creation and set to null in onDestroyView.
     */
    var page: TheaterPage? = null
    internal var mAdapter: AramozeDynamicListAdapter? = null
    /**
     * Set from page.list_type during view creation; it changes how data() builds the item list.
     */
    var isDatePageMode: Boolean = false
    /**
     * Date id from the last successful load; it starts at 0 and is sent back to data() on the next
     * success.
     */
    var lastDateId: Long = 0
    /**
     * Next page index; it starts at 1 and is replaced by the response's next value, or 0 when that
     * is missing.
     */
    var pageIdx: Int = 1
    /**
     * Next path; it starts empty and is replaced by the response's nextPath, which may be null.
     */
    var data_path: String? = ""
}
