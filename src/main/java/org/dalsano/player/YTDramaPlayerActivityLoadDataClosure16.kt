/*
 * Handles a failed drama load. It logs the event and prints the stack trace in debug builds, then
 * sorts the error into one of three cases. Network errors show their own message. A 404 shows
 * recommended dramas instead. Any other error shows a generic failure text.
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

internal class YTDramaPlayerActivityLoadDataClosure16(
    private val dramaId: String,
    private val activity: YTDramaPlayerActivity,
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: Throwable) {
        UEvt.logDramaInfoStart(dramaId, true)
        it.printStackTraceOnDebug()
        // These three network error types share one branch, so their message text is shown
        // directly.
        val isLdErr =
            it is NetErrorServerBusyException || it is NetErrorTimeoutException || it is NetErrorUnhostException
        if (isLdErr) {
            // A null message becomes an empty toast and tip.
            ToastHelper.showToast(it.message ?: "")
            // Retrying calls loadDataById with true for the same drama.
            activity.showRetryView(it.message ?: "") {
                activity.loadDataById(dramaId, true)
            }
        } else if (it is Resource404Exception) {
            activity.showRecommendDramas(dramaId)
            UEvt.logDrama404(dramaId)
        } else {
            ToastHelper.showToast(appCtx.getString(R.string.drama_info_failed))
            activity.showRetryView(appCtx.getString(R.string.drama_info_failed)) {
                activity.loadDataById(dramaId, true)
            }
        }
    }
}
