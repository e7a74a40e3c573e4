/*
 * Suspend failure handler that gets a scope and the thrown error, and handles any failure the same
 * way.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

/**
 * 打开Uri失败，关闭dialog
 */
internal class DramaPlayerActivityShowReportErrorDialogClosure1x2x3(
    private val activity: DramaPlayerActivity
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        // Dialogs close before the toast, so the failure message appears with the dialogs already
        // gone.
        activity.closeDialogs()
        ToastHelper.showToast(appStr(R.string.open_uri_failed))
    }
}
