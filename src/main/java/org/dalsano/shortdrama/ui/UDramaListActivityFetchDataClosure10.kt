/*
 * Reacts to a failed list fetch in UDramaListActivity. It logs a search_error event, prints the
 * throwable on debug builds, then picks the UI response from whether items are already shown and
 * from the throwable's type. With items on screen, the refresh layout is closed and most failures
 * become a toast, so the list stays visible. With no items, the content view switches to an error
 * or empty state.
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

internal class UDramaListActivityFetchDataClosure10(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, throwable: Throwable) {
        UEvt.search_error()
        printStackTraceOnDebug(throwable)
        // A null or empty mListItems counts as nothing shown and takes the else branch.
        if (activity.mListItems?.isNotEmpty() == true) {
            binding.ssListRefreshLayout.finishLoadMore(0)
            binding.ssListRefreshLayout.finishRefresh()
            // Branches match in order, so a throwable that is both a NetErrorTimeoutException and
            // an IOException gets the toast, not the error view.
            when (throwable) {
                is NetErrorTimeoutException -> {
                    ToastHelper.showToast(R.string.app_neterror_timeout)
                }

                is IOException -> {
                    binding.contentView.showErrorView(R.string.app_neterror_timeout)
                }

                else -> {
                    ToastHelper.showToast(appStr(R.string.txt_load_fail))
                }
            }
        } else {
            when (throwable) {
                is IOException -> {
                    binding.contentView.showErrorView(R.string.app_neterror_timeout)
                }

                is NetErrorTimeoutException -> {
                    binding.contentView.showErrorView(R.string.app_neterror_timeout)
                }

                is Resource404Exception -> {
                    binding.contentView.showEmptyView(appStr(R.string.no_content), false)
                }

                else -> {
                    binding.contentView.showErrorView(R.string.txt_load_fail)
                }
            }
        }
        // This runs on every path, after the branch-specific view change.
        activity.updateRereshLayoutState(false)
    }
}
