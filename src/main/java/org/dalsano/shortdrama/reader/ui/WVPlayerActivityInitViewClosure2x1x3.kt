/*
 * Error callback for a failed load. It prints the stack trace through printStackTraceOnDebug,
 * closes the activity's dialogs, and then shows a toast with the error_load_toc string.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class WVPlayerActivityInitViewClosure2x1x3(
    private val activity: WVPlayerActivity
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        error.printStackTraceOnDebug()
        activity.closeDialogs()
        ToastHelper.showToast(R.string.error_load_toc.appStr())
    }
}
