/*
 * Suspend handler that gets a scope and a Result, closes the activity's dialogs, then shows the
 * report-success tip from string resources.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

/**
 * 举报结果，关闭dialog
 */
internal class DramaPlayerActivityShowReportErrorDialogClosure1x2x4(
    private val activity: DramaPlayerActivity
) : suspend (CoroutineScope, Result<Any?>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Result<Any?>) {
        activity.closeDialogs()
        ToastHelper.showToast(appStr(R.string.report_error_success_tip))
    }
}
