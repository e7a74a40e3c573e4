/*
 * Handles a failure while loading drama info. It first logs a drama-info event for the novel and
 * prints the stack trace in debug builds, then picks one of three reactions by exception type.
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
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 处理短剧信息加载异常
 */
class YTDramaPlayerActivityLoadDataClosure8(
    private val novel: UNovel,
    private val activity: YTDramaPlayerActivity
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        UEvt.logDramaInfoStart(novel.id, true)
        printStackTraceOnDebug(e)
        // For server-busy, timeout or unreachable-host errors, the exception's own message is
        // shown, or an empty string when it is null. It appears both as a toast and in the retry
        // view, and a retry reloads the same id with fromCache = true.
        if (e is NetErrorServerBusyException || e is NetErrorTimeoutException || e is NetErrorUnhostException) {
            ToastHelper.showToast(e.message ?: "")
            val errorMsg = e.message ?: ""
            activity.showRetryView(errorMsg) { activity.loadDataById(novel.id, fromCache = true) }
        } else if (e is Resource404Exception) {
            // A 404 shows recommended dramas instead of a retry view, and logs a separate 404
            // event.
            activity.showRecommendDramas(novel.id)
            UEvt.logDrama404(novel.id)
        } else {
            // Any other throwable falls back to the generic drama_info_failed string for both the
            // toast and the retry view.
            ToastHelper.showToast(appCtx.getString(R.string.drama_info_failed))
            val errorMsg = appCtx.getString(R.string.drama_info_failed)
            activity.showRetryView(errorMsg) { activity.loadDataById(novel.id, fromCache = true) }
        }
    }
}
