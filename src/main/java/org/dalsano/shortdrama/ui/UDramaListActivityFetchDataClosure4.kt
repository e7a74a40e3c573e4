/*
 * Handles a failure that carries no throwable. It logs search_error, then either closes the
 * refresh and load-more states when items are listed or shows the default empty view when
 * mListItems is null or empty. No toast is shown and the refresh layout state is not reset.
 */
package org.dalsano.shortdrama.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.QuavitixCommonListActBinding
import org.dalsano.core.fire.UEvt

internal class UDramaListActivityFetchDataClosure4(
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
