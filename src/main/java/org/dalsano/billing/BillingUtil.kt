/*
 * Builds Google Play billing flow parameters and launches the purchase flow for either a one-time
 * product or a subscription offer. Both purchase paths record a pay click through
 * DramaPlayerHelper before handing the params and the result listener to
 * BillingClientLifecycle.launchBillingFlow. Both return true once the flow is launched, so the
 * purchase outcome reaches the caller only through the listener. One-time flows get order and uid
 * from newBillingFlowParamsBuilder, while subscription params are assembled by BillingViewModel
 * from the same values.
 */
package org.dalsano.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import org.dalsano.player.BillingViewModel
import org.dalsano.player.DramaPlayerHelper

@Suppress("UNCHECKED_CAST")
object BillingUtil {
    private fun buyInApp(
        order: String,
        uid: String,
        activity: Activity,
        viewModel: BillingViewModel,
        billingClientLifecycle: BillingClientLifecycle,
        skuDetails: ProductDetails,
        listener: BillingClientLifecycle.PurchaseResultListener
    ): Boolean {
        // Wraps the single product in one ProductDetailsParams entry, so each flow offers exactly
        // one product.
        val flowParams = newBillingFlowParamsBuilder(order, uid)
            .setIsOfferPersonalized(true)
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetails)
                        .build()
                )
            )
            .build()

        // Recorded before the launch, so the click is logged whatever the later purchase result
        // is.
        DramaPlayerHelper.clickPayInfo()
        billingClientLifecycle.launchBillingFlow(activity, flowParams, listener)
        return true
    }

    private fun buySubs(
        activity: Activity,
        order: String,
        uid: String,
        viewModel: BillingViewModel,
        billingClientLifecycle: BillingClientLifecycle,
        skuInfo: SubsSKUItemInfo,
        skuDetails: ProductDetails,
        offerDetails: ProductDetails.SubscriptionOfferDetails,
        listener: BillingClientLifecycle.PurchaseResultListener
    ): Boolean {
        val flowParams = viewModel.buildSubscriptionPlansFlowParams(
            order,
            uid,
            skuDetails,
            offerDetails,
            false,
            null
        )

        DramaPlayerHelper.clickPayInfo()

        billingClientLifecycle.launchBillingFlow(activity, flowParams, listener)
        return true
    }

    /**
     * Puts uid in the account id field and order in the profile id field, and returns the builder
     * unbuilt so callers can add products before build().
     */
    fun newBillingFlowParamsBuilder(order: String, uid: String): BillingFlowParams.Builder {
        return BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(uid)
            .setObfuscatedProfileId(order)
    }
}
