/*
 * Called with no arguments, it builds params tied to the order id and current user id, marks
 * payment as started and starts the billing flow. The built params are also returned to the
 * caller.
 */
package org.dalsano.billing

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import org.dalsano.core.app.AccountManagerService
import org.dalsano.player.DramaPlayerHelper

/**
 * Builds BillingFlowParams from resolved details and launches the IAP purchase flow.
 */
internal class SubsMgrActivityShowInAppDetailsConfirmDialogDoPayClosure(
    private val orderId: String,
    private val productDetails: ProductDetails,
    private val activity: SubsMgrActivity,
    private val billingLifecycle: BillingClientLifecycle
) : () -> BillingFlowParams {
    override fun invoke(): BillingFlowParams {
        // The helper receives the order id and user id, and the flow carries exactly one product,
        // the captured ProductDetails, with its price marked as personalized.
        val params = BillingUtil.newBillingFlowParamsBuilder(orderId, AccountManagerService.currentUserID)
            .setIsOfferPersonalized(true)
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            )
            .build()

        // Must be set before launching, because the listener's cancel path shows its toast only
        // while this flag is true.
        activity.hasPayStarted = true
        DramaPlayerHelper.clickPayInfo()
        // Results go to activity.purchaseResultListener rather than to a listener built here.
        billingLifecycle.launchBillingFlow(activity, params, activity.purchaseResultListener)
        return params
    }
}
