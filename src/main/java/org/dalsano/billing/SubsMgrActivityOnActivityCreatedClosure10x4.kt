/*
 * Failure callback that closes the activity's dialogs, then toasts the error message.
 */
package org.dalsano.billing

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class SubsMgrActivityOnActivityCreatedClosure10x4(
    private val activity: SubsMgrActivity
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        activity.closeDialogs()
        // A null or empty message falls back to the get_subs_details_failed string.
        ToastHelper.showToast(e.message?.takeIf { it.isNotEmpty() } ?: appStr(R.string.get_subs_details_failed))
    }
}
