/*
 * Suspending start block that shows a loading dialog on the held activity, with the loading text
 * resolved through appStr.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.appStr

internal class WVPlayerActivityInitViewClosure2x1x1(
    private val activity: WVPlayerActivity,
    private val coroutine: Coroutine<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the loading dialog cancels the running coroutine.
        activity.showLoading(appStr(R.string.loading), coroutine, true) { coroutine.cancel() }
    }
}
