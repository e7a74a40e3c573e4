/*
 * Suspend callback that takes a coroutine scope, does not use it, and shows a loading indicator
 * over the given player activity.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.widget.dialog.showLoading

/**
 * 显示举报loading
 */
internal class DramaPlayerActivityShowReportErrorDialogClosure1x2x2(
    private val activity: DramaPlayerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showLoading(activity)
    }
}
