/*
 * Shows a loading dialog on the detail activity; the share handlers in this package close it
 * through closeDialogs.
 */
package org.dalsano.drama.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.widget.dialog.showLoading

internal class DramaDetailActivityInitViewClosure3x1x2(
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
    }
}
