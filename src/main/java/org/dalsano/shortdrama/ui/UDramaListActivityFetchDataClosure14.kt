/*
 * Handles a failure that comes with no throwable. It logs search_error, then closes the refresh
 * and load-more states if items are shown, or shows the default empty view if mListItems is null
 * or empty. No message appears and updateRereshLayoutState is not called.
 */
package org.dalsano.shortdrama.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.QuavitixCommonListActBinding
import org.dalsano.core.fire.UEvt

internal class UDramaListActivityFetchDataClosure14(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UEvt.search_error()
        if (activity.mListItems?.isNotEmpty() == true) {
            binding.ssListRefreshLayout.finishLoadMore(0)
            binding.ssListRefreshLayout.finishRefresh()
        } else {
            binding.contentView.showEmptyView()
        }
    }
}
