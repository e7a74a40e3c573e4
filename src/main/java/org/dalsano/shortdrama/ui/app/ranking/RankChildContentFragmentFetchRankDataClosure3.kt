/*
 * Handles a failed ranking fetch by first stopping both the refresh and load-more indicators. It
 * then chooses feedback from what the adapter already holds. If rows are present, a load-failure
 * toast appears and the list is kept. If the adapter data is null or empty, the content view shows
 * an error view with the timeout message, given as a resource id or as resolved text depending on
 * the exception type.
 */
package org.dalsano.shortdrama.ui.app.ranking

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.exception.NetErrorServerBusyException

internal class RankChildContentFragmentFetchRankDataClosure3(
    private val fragment: RankChildContentFragment,
    private val isRefresh: Boolean,
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        fragment.binding.rankContentSmartRefreshLayout.finishRefresh()
        fragment.binding.rankContentSmartRefreshLayout.finishLoadMore()

        val data: Collection<UNovel>? = fragment.bookRankingsAdapter.data
        // Visible rows are left untouched so a failed page does not wipe the list.
        if (null != data && data.isNotEmpty()) {
            if (isRefresh) {
                ToastHelper.showToast(appStr(R.string.txt_load_fail))
            } else {
                ToastHelper.showToast(appStr(R.string.txt_load_fail))
            }
        } else {
            if (e is IOException) {
                fragment.binding.rankContentContentView.showErrorView(R.string.app_neterror_timeout)
            } else if (e is NetErrorServerBusyException) {
                fragment.binding.rankContentContentView.showErrorView(R.string.app_neterror_timeout)
            } else {
                fragment.binding.rankContentContentView.showErrorView(appStr(R.string.app_neterror_timeout))
            }
        }
    }
}
