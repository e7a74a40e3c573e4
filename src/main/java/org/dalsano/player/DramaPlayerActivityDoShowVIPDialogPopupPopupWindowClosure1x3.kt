/*
 * Callback that closes dialogs, ignoring any exception, and then shows a retry view with an empty
 * string argument.
 */
package org.dalsano.player

import org.dalsano.player.widget.VIPDialogPopup

internal class DramaPlayerActivityDoShowVIPDialogPopupPopupWindowClosure1x3(
    popup: VIPDialogPopup,
    private val activity: DramaPlayerActivity,
) : () -> Unit {
    override fun invoke() {
        runCatching { activity.closeDialogs() }
        // The reload with false and onRewardReady run only when the retry view's action is
        // invoked.
        activity.showRetryView("") {
            activity.reloadAfterPay(false)
            activity.onRewardReady()
        }
    }
}
