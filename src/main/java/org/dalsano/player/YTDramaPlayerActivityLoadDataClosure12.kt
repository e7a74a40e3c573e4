/*
 * Error handler for loading a drama by id. It logs the start event, then acts on the exception
 * type: it either offers a retry that reloads the same id or, when the resource is missing, shows
 * recommended dramas.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.exception.NetErrorServerBusyException
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.NetErrorUnhostException
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appCtx
import org.dalsano.core.fire.UEvt

class YTDramaPlayerActivityLoadDataClosure12(
    private val id: String,
    private val activity: YTDramaPlayerActivity,
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, it: Throwable) {

        UEvt.logDramaInfoStart(id, true)
        printStackTraceOnDebug(it)
        // Server-busy, timeout and unreachable-host errors show their own message in both the
        // toast and the retry view, or an empty string when the message is null.
        if (it is NetErrorServerBusyException || it is NetErrorTimeoutException || it is NetErrorUnhostException) {
            ToastHelper.showToast(it.message ?: "")
            activity.showRetryView(it.message ?: "") {
                activity.loadDataById(id, true)
            }
        } else if (it is Resource404Exception) {
            activity.showRecommendDramas(id)
            UEvt.logDrama404(id)
        } else {
            // Any other error falls back to the generic load-failed string.
            ToastHelper.showToast(appCtx.getString(R.string.drama_info_failed))
            activity.showRetryView(appCtx.getString(R.string.drama_info_failed)) {
                activity.loadDataById(id, true)
            }
        }
    }
}
