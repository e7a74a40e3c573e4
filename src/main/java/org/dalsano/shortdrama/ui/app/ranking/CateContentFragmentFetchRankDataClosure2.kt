/*
 * Applies a fetched ranking page to the fragment. A refresh replaces the adapter data using the
 * config's datalist_type, and any other load appends to it. Load-more and the content view are
 * then updated from the new state.
 */
package org.dalsano.shortdrama.ui.app.ranking

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.FragmentCateContentBinding
import org.dalsano.core.web.ListDataHelper

/**
 * 处理榜单数据：刷新或追加列表，并更新加载更多与内容视图状态
 */
internal class CateContentFragmentFetchRankDataClosure2(
    private val binding: FragmentCateContentBinding?,
    private val fragment: CateContentFragment,
    private val page_refresh: Boolean
) : suspend (CoroutineScope, ListDataHelper.ListResult) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: ListDataHelper.ListResult) {
        // A null binding returns before the adapter or the layout is touched.
        val binding = binding ?: return
        val data = result.data
        val next = result.next
        if (page_refresh) {
            fragment.bookRankingsAdapter.setData(fragment.cateConfig.datalist_type, data)
            binding.rankContentSmartRefreshLayout.finishRefresh()
        } else {
            fragment.bookRankingsAdapter.addData(data)
        }

        // The end is reached only when the page is short and there is no next index. For example,
        // 12 items with a null next disables load-more, while 12 items with a next index keeps it
        // enabled.
        if (data.size < 20 && next == null) {
            binding.rankContentSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            binding.rankContentSmartRefreshLayout.setEnableLoadMore(false)
        } else {
            // A non-null next replaces the stored page index for the following request. A full
            // page of 20 with a null next keeps the old index.
            next?.let { nextPageIndex ->
                fragment.pageIndexConfig.replace(nextPageIndex)
            }
            binding.rankContentSmartRefreshLayout.finishLoadMore()
            binding.rankContentSmartRefreshLayout.setEnableLoadMore(true)
        }

        // The adapter's whole data is checked, not this page, so an empty appended page still
        // shows the content view.
        if (fragment.bookRankingsAdapter.data.isNullOrEmpty()) {
            binding.contentView.showEmptyView(null, false)
        } else {
            binding.contentView.showContentView()
        }
    }
}
