/*
 * Handles a fetch failure by logging search_error, printing the throwable on debug builds and
 * choosing a view reaction. When items are already listed, the refresh and load-more states are
 * closed and a timeout or generic failure is reported by toast, keeping the list, while an
 * IOException still swaps in the error view. When the list is empty, network failures show the
 * timeout error view, Resource404Exception shows the no_content empty view and anything else shows
 * the load-failed error view.
 */
package org.dalsano.shortdrama.ui

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixCommonListActBinding
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.fire.UEvt

internal class UDramaListActivityFetchDataClosure15(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, throwable: Throwable) {
        UEvt.search_error()
        printStackTraceOnDebug(throwable)
        if (activity.mListItems?.isNotEmpty() == true) {
            binding.ssListRefreshLayout.finishLoadMore()
            binding.ssListRefreshLayout.finishRefresh()
            // Order decides overlaps: a NetErrorTimeoutException that is also an IOException takes
            // the toast branch.
            when (throwable) {
                is NetErrorTimeoutException -> ToastHelper.showToast(R.string.app_neterror_timeout)
                is IOException -> binding.contentView.showErrorView(R.string.app_neterror_timeout)
                else -> ToastHelper.showToast(appStr(R.string.txt_load_fail))
            }
        } else {
            when (throwable) {
                is IOException -> binding.contentView.showErrorView(R.string.app_neterror_timeout)
                is NetErrorTimeoutException -> binding.contentView.showErrorView(R.string.app_neterror_timeout)
                is Resource404Exception -> binding.contentView.showEmptyView(
                    appStr(R.string.no_content),
                    false
                )

                else -> binding.contentView.showErrorView(R.string.txt_load_fail)
            }
        }
        // This is reached on every path, after the view change.
        activity.updateRereshLayoutState(false)
    }
}
