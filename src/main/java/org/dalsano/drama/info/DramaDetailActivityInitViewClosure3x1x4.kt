/*
 * Handles a failed share-template load by closing the activity's dialogs, ignoring any error from
 * that, and showing the open_uri_failed toast.
 */
package org.dalsano.drama.info

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class DramaDetailActivityInitViewClosure3x1x4(
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        runCatching { activity.closeDialogs() }
        ToastHelper.showToast(appStr(R.string.open_uri_failed))
    }
}
