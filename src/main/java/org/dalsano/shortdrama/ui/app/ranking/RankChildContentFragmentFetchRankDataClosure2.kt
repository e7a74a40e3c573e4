/*
 * Applies a successful ranking page fetch to the fragment. A refresh replaces the list and a later
 * page appends to it. Both the refresh and load-more indicators are then stopped. The next page
 * index decides whether load-more stays on, and the adapter's whole contents pick the content view
 * or the empty view.
 */
package org.dalsano.shortdrama.ui.app.ranking

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.dbv1.UNovel

internal class RankChildContentFragmentFetchRankDataClosure2(
    private val fragment: RankChildContentFragment,
    private val isRefresh: Boolean,
) : suspend (CoroutineScope, ListDataHelper.ListResult) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, listResult: ListDataHelper.ListResult) {
        val list: List<UNovel> = listResult.data
        val next: ListDataHelper.ListDataPageIndex? = listResult.next

        if (isRefresh) {
            // With no selected entry or data, the list type falls back to 0.
            fragment.bookRankingsAdapter.setData(fragment.selected?.data?.list_datatype ?: 0, list)
        } else {
            fragment.bookRankingsAdapter.addData(list)
        }

        fragment.binding.rankContentSmartRefreshLayout.finishRefresh()

        // A null next index marks the last page, so load-more is switched off.
        if (null != next) {
            fragment.pageLoadConfig.replace(next)
            fragment.binding.rankContentSmartRefreshLayout.finishLoadMore()
            fragment.binding.rankContentSmartRefreshLayout.setEnableLoadMore(true)
        } else {
            fragment.binding.rankContentSmartRefreshLayout.finishLoadMore()
            fragment.binding.rankContentSmartRefreshLayout.setEnableLoadMore(false)
        }

        val data: Collection<UNovel>? = fragment.bookRankingsAdapter.data
        // This tests everything the adapter holds, so an empty appended page still leaves content
        // shown.
        if (null != data && data.isNotEmpty()) {
            fragment.binding.rankContentContentView.showContentView()
        } else {
            fragment.binding.rankContentContentView.showEmptyView(null, true)
        }
    }
}
