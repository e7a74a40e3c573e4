/*
 * Launch step for a one-time purchase. It closes dialogs, builds billing flow params from the
 * order id, the current user and the product details, and starts the billing flow.
 */
package org.dalsano.player

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.BillingUtil
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.db.getSource_drama_id

internal class DramaPlayerActivityDoPayClosure1x5(
    private val activity: DramaPlayerActivity,
    private val lifecycle: BillingClientLifecycle,
) : suspend (CoroutineScope, Pair<String, ProductDetails>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, productPair: Pair<String, ProductDetails>) {
        activity.closeDialogs()
        val (aid, details) = productPair
        val billingFlowParams = BillingUtil.newBillingFlowParamsBuilder(
            aid,
            uid = AccountManagerService.currentUserID
        )
            .setIsOfferPersonalized(true)
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .build(),
                )
            )
            .build()

        // The activity flag is set before launching, together with two logging calls.
        activity.hasLanuchBilling = true
        // Gorse logging happens only when dramaData exists and its source drama id is non-empty.
        activity.dramaData?.getSource_drama_id()?.takeIf { it.isNotEmpty() }?.also {
            DramaPlayerHelper.logGorseGotoVIP(it)
        }
        DramaPlayerHelper.clickPayInfo()
        // The purchase outcome arrives through the activity's purchaseResultListener, not as a
        // return value of this function.
        lifecycle.launchBillingFlow(activity, billingFlowParams!!, activity.purchaseResultListener)
    }
}
