/*
 * Handles a failed drama load without printing the stack trace. Busy, timeout and unreachable-host
 * errors show their message with a retry. A 404 shows recommended dramas and logs the miss. Other
 * errors show the generic failure string with a retry.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope

import org.quavitix.app.R
import org.dalsano.core.app.exception.NetErrorServerBusyException
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.NetErrorUnhostException
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appCtx
import org.dalsano.core.fire.UEvt

internal class YTDramaPlayerActivityLoadDataClosure4(
    private val dramaId: String,
    private val activity: YTDramaPlayerActivity,
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: Throwable) {
        UEvt.logDramaInfoStart(dramaId, true)
        val isLdErr =
            it is NetErrorServerBusyException || it is NetErrorTimeoutException || it is NetErrorUnhostException
        if (isLdErr) {
            ToastHelper.showToast(it.message ?: "")
            // With a null message, the tip is empty.
            activity.showRetryView(tip = it.message ?: "") {
                // The retry callback reloads the same dramaId with true.
                activity.loadDataById(dramaId, true)
            }
        } else if (it is Resource404Exception) {
            // A 404 offers no retry, because the drama is treated as unavailable.
            activity.showRecommendDramas(dramaId)
            UEvt.logDrama404(dramaId)
        } else {
            ToastHelper.showToast(appCtx.getString(R.string.drama_info_failed))
            activity.showRetryView(tip = appCtx.getString(R.string.drama_info_failed)) {
                activity.loadDataById(dramaId, true)
            }
        }
    }
}
