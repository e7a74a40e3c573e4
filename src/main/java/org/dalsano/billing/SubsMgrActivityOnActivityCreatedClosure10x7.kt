/*
 * Suspend callback that does the same as SubsMgrActivityOnActivityCreatedClosure10x3: it drops the
 * payment-started flag and shows the get_sku_details_tip dialog.
 */
package org.dalsano.billing

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.widget.dialog.showTipDialog
import org.dalsano.core.extension.appStr

internal class SubsMgrActivityOnActivityCreatedClosure10x7(
    private val activity: SubsMgrActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.run{
            // With the flag false, a cancel reported afterwards shows no toast.
            hasPayStarted = false
            showTipDialog(AndroidP.fromHtml(appStr(R.string.get_sku_details_tip)))
        }
    }
}
