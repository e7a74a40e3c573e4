/*
 * Launch step for a subscription. It takes the offer chosen by availableLeastPriceOffer for the
 * plan id and tag, builds flow params through the activity's view model, and starts billing.
 */
package org.dalsano.player

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.availableLeastPriceOffer
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.db.getSource_drama_id

internal class DramaPlayerActivityDoPayClosure1x9(
    private val activity: DramaPlayerActivity,
    private val info: SimpleSKUInfo,
    private val lifecycle: BillingClientLifecycle,
) : suspend (CoroutineScope, Pair<String, ProductDetails>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, productPair: Pair<String, ProductDetails>) {
        activity.closeDialogs()
        val (aid, details) = productPair
        // If no offer or no offerDetails is found, the elvis branch only closes dialogs again. No
        // billing flow starts and no exception is thrown.
        details.availableLeastPriceOffer(
            info.planId.orEmpty(),
            info.planTag.orEmpty()
        )?.offerDetails?.let { offerDetails ->
            val billingFlowParams = activity.viewModel.buildSubscriptionPlansFlowParams(
                aid,
                uid = AccountManagerService.currentUserID,
                productDetails = details,
                offerTokenDetails = offerDetails,
                false,
                null,
            )
            // Billing setup mirrors the one-time launch: set the flag, log Gorse when the source
            // id is non-empty, log the click, then launch.
            activity.hasLanuchBilling = true
            activity.dramaData?.getSource_drama_id()?.takeIf { it.isNotEmpty() }?.also {
                DramaPlayerHelper.logGorseGotoVIP(it)
            }
            DramaPlayerHelper.clickPayInfo()
            lifecycle.launchBillingFlow(activity, billingFlowParams, activity.purchaseResultListener)

        } ?: activity.closeDialogs()
    }
}
