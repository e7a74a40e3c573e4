/*
 * Callback that closes dialogs and swallows any exception thrown there, so the reload still runs.
 * It then calls reloadAfterPay(true) and onRewardReady.
 */
package org.dalsano.player

import org.dalsano.player.widget.VIPDialogPopup

internal class DramaPlayerActivityDoShowVIPDialogPopupPopupWindowClosure1x2(
    popup: VIPDialogPopup,
    private val activity: DramaPlayerActivity,
) : () -> Unit {
    override fun invoke() {
        runCatching { activity.closeDialogs() }
        activity.reloadAfterPay(true)
        activity.onRewardReady()
    }
}
