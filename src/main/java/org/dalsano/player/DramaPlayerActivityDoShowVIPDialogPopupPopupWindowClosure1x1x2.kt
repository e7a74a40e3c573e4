/*
 * Callback that calls reloadAfterPay(false) and then onRewardReady, without closing dialogs first.
 */
package org.dalsano.player

internal class DramaPlayerActivityDoShowVIPDialogPopupPopupWindowClosure1x1x2(private val activity: DramaPlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.reloadAfterPay(false)
        activity.onRewardReady()
    }
}
