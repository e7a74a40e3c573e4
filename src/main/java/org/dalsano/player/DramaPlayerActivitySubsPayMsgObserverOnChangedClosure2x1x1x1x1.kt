/*
 * Coroutine body that acts only when hasLanuchBilling is set: it closes dialogs, clears the flag
 * so a later run does nothing, marks loadingShown as true and shows the account-update loading
 * text.
 */
package org.dalsano.player

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.appStr

// After a billing flow was launched, closes dialogs and shows the account update loading.
internal class DramaPlayerActivitySubsPayMsgObserverOnChangedClosure2x1x1x1x1(
    private val activity: DramaPlayerActivity,
    private val loadingShown: AtomicReference<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.hasLanuchBilling) {
            // Exceptions are swallowed, and a failure part-way leaves the later steps undone.
            runCatching {
                activity.closeDialogs()
                activity.hasLanuchBilling = false
                loadingShown.set(true)
                activity.showLoading(appStr(R.string.update_account_info_tip))
            }
        }
    }
}
