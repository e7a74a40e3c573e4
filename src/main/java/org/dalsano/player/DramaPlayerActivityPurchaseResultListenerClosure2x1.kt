/*
 * Billing result listener for the player activity that reports a cancelled or failed pay with a
 * toast and clears hasPayStarted.
 */
package org.dalsano.player

import com.android.billingclient.api.Purchase
import org.quavitix.app.R
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.core.app.widget.ToastHelper

class DramaPlayerActivityPurchaseResultListenerClosure2x1(
    private val activity: DramaPlayerActivity,
) : BillingClientLifecycle.PurchaseResultListener {
    override fun onCancel() {
        // The toast shows only while hasPayStarted is true; the flag is then reset, so a repeated
        // callback stays silent.
        if (activity.hasPayStarted) {
            ToastHelper.showToast(R.string.app_pay_cancel_tip)
        }
        activity.hasPayStarted = false
    }

    override fun onFailed(code: Int) {
        if (activity.hasPayStarted) {
            ToastHelper.showToast(R.string.open_uri_failed)
        }
        activity.hasPayStarted = false
    }

    override fun onSuccess(data: List<Purchase>) {
        // needn't do anything
    }
}
