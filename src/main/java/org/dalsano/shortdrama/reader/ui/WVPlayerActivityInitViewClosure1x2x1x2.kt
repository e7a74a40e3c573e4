/*
 * Suspending block that shows a loading dialog with the loading string resource on the held
 * activity and ignores its scope argument.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.dialog.showLoading

internal class WVPlayerActivityInitViewClosure1x2x1x2(
    private val activity: WVPlayerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading(R.string.loading)
    }
}
