/*
 * Suspend function object that registers an order for the current user and device, then picks
 * cached or newly queried product details. It returns both as the pair that
 * LegdoBaseActivityDoPayClosure9 accepts.
 */
package org.dalsano.core.app

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.DateProductDetails
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.ApiRepo

// Creates a subscription order and resolves the product details, querying them again when the cached ones are missing or expired.
internal class LegdoBaseActivityDoPayClosure6(
    private val skuId: String,
    private val source: String,
    private val paySource: String,
    private val productDetails: DateProductDetails?,
    private val billingClientLifecycle: BillingClientLifecycle,
) : suspend (CoroutineScope) -> Pair<String, ProductDetails> {

    override suspend fun invoke(scope: CoroutineScope): Pair<String, ProductDetails> {
        // A null order id becomes an empty string, so the flow continues; only missing details
        // raise an error.
        val orderId = ApiRepo.apiRepo.newOrder(
            skuId, AccountManagerService.currentUserID, UTDIDHelper.getDeviceID(), source, paySource
        ) ?: ""
        // Cached details are reused only when present and not expired; otherwise the billing
        // client is asked again.
        val details = if (productDetails == null || productDetails.isExpired) {
            // The false flag is the one the detail-dialog closure passes for SKUs whose isSubs is
            // not 0.
            val resp = billingClientLifecycle.queryProductDetails(listOf(skuId), false)
            // A null response or non-OK code gives null; on OK only the first returned entry is
            // kept.
            if (resp?.first == BillingClient.BillingResponseCode.OK) {
                (resp.second as List<ProductDetails>).firstOrNull()
            } else {
                null
            }
        } else {
            productDetails.details
        }
        if (details == null) {
            // Raised when the query failed or returned an empty list, with a subscription-specific
            // localized message.
            throw Exception(appStr(R.string.get_subs_details_failed))
        }
        return Pair(orderId, details)
    }
}
