/*
 * Purchase result listener that keeps SubsMgrActivity.hasPayStarted in step with the billing flow.
 * Cancel and failure both clear the flag, and only a cancel after a started payment shows a toast.
 */
package org.dalsano.billing

import com.android.billingclient.api.Purchase
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper

class SubsMgrActivityPurchaseResultListenerClosure2x1(
    private val activity: SubsMgrActivity
) : BillingClientLifecycle.PurchaseResultListener {
    override fun onSuccess(data: List<Purchase>) {
    }

    override fun onCancel() {
        // 取消：轻提示并结束流程
        if (activity.hasPayStarted) {
            // This depends on the flag being set true just before launchBillingFlow, so cancels
            // after a reset stay silent.
            ToastHelper.showToast(R.string.app_pay_cancel_tip)
        }
        // Cleared after the check, so a repeated cancel does not toast twice.
        activity.hasPayStarted = false
    }

    override fun onFailed(code: Int) {
        // 失败：结束流程
        activity.hasPayStarted = false
    }
}
