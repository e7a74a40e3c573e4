/*
 * Handles a failed user-info load by logging the error through printStackTraceOnDebug, showing a
 * load-failure toast, and resetting the refresh layout the same way as the success path.
 */
package org.dalsano.shortdrama.ui.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class InfoFragmentInitViewClosure5x3(
    private val fragment: InfoFragment
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        error.printStackTraceOnDebug()
        ToastHelper.showToast(appStr(org.quavitix.app.R.string.txt_load_fail))
        fragment.binding.infoSmartRefreshLayout.finishRefresh()
        // Refresh is turned back on after a failure too, so the user can pull to retry.
        fragment.binding.infoSmartRefreshLayout.setEnableRefresh(true)
    }
}
