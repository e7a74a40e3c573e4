/*
 * Failure callback that prints the stack trace, closes the activity's dialogs and toasts the
 * error.
 */
package org.dalsano.billing

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class SubsMgrActivityOnActivityCreatedClosure10x8(
    private val activity: SubsMgrActivity
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        e.printStackTrace()
        activity.closeDialogs()
        // A null or empty message is replaced by the get_subs_details_failed string.
        ToastHelper.showToast(e.message?.takeIf { it.isNotEmpty() }?: appStr(R.string.get_subs_details_failed))
    }
}
