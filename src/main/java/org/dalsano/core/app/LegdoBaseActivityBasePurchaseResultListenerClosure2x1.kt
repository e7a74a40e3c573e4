/*
 * Billing result listener that only tracks the activity's hasPayStarted flag: success is ignored,
 * and cancel or failure clear it.
 */
package org.dalsano.core.app

import com.android.billingclient.api.Purchase
import org.quavitix.app.R
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.core.app.widget.ToastHelper

class LegdoBaseActivityBasePurchaseResultListenerClosure2x1(
    private val activity: LegdoBaseActivity<*, *>,
) : BillingClientLifecycle.PurchaseResultListener {
    override fun onSuccess(data: List<Purchase>) = Unit
    override fun onCancel() {
        // The cancel toast only shows for a payment this activity started.
        if (activity.hasPayStarted) {
            ToastHelper.showToast(R.string.app_pay_cancel_tip)
        }
        activity.hasPayStarted = false
    }

    override fun onFailed(code: Int) {
        activity.hasPayStarted = false
    }
}
