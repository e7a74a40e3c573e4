/*
 * Handles an error raised while loading a drama. It first logs a drama-info start event with the
 * flag true, then picks a recovery by exception type. Server-busy, timeout and unhosted errors
 * show the exception message and a retry view. A 404 shows the not-found content and logs it.
 * Anything else shows the generic failure text. Every retry view reloads the same dramaId with
 * null as the second argument.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.NetErrorServerBusyException
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.NetErrorUnhostException
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appCtx
import org.dalsano.core.fire.UEvt
import org.quavitix.app.R

internal class DramaPlayerActivityLoadDataClosure12(
  private val dramaId: String,
  private val activity: DramaPlayerActivity
) : suspend (CoroutineScope, Throwable) -> Unit {

  override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
    UEvt.logDramaInfoStart(dramaId, true)
    error.printStackTraceOnDebug()
    val isNetworkError =
      error is NetErrorServerBusyException ||
      error is NetErrorTimeoutException ||
      error is NetErrorUnhostException
    when {
      isNetworkError -> {
        // A null message becomes an empty string for both the toast and the retry view.
        ToastHelper.showToast(error.message ?: "")
        activity.showRetryView(
          error.message ?: ""
        ) {
          activity.loadData(dramaId, null)
        }
      }
      error is Resource404Exception -> {
        activity.showDramaContent404(dramaId)
        UEvt.logDrama404(dramaId)
      }
      else -> {
        error.printStackTraceOnDebug()
        ToastHelper.showToast(appCtx.getString(R.string.drama_info_failed))
        val string = appCtx.getString(R.string.drama_info_failed)
        activity.showRetryView(
          string
        ) {
          activity.loadData(dramaId, null)
        }
      }
    }
  }
}
