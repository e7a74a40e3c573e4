/*
 * Suspend function object that registers an order with the backend for the current user and
 * device, then picks cached or newly queried product details. It returns both as a pair, the same
 * shape that LegdoBaseActivityDoPayClosure5 accepts.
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

// Creates an in-app order and resolves the product details, querying them again when the cached ones are missing or expired.
internal class LegdoBaseActivityDoPayClosure2(
    private val skuId: String,
    private val source: String,
    private val paySource: String,
    private val productDetails: DateProductDetails?,
    private val billingClientLifecycle: BillingClientLifecycle,
) : suspend (CoroutineScope) -> Pair<String, ProductDetails> {

    override suspend fun invoke(scope: CoroutineScope): Pair<String, ProductDetails> {
        // A null order id from newOrder becomes an empty string, so the flow goes on without an
        // id; only missing details abort it.
        val orderId = ApiRepo.apiRepo.newOrder(
            skuId, AccountManagerService.currentUserID, UTDIDHelper.getDeviceID(), source, paySource
        ) ?: ""
        // Cached details are reused only when present and not expired; an expired cache forces a
        // new query even though details exist.
        val details = if (productDetails == null || productDetails.isExpired) {
            // The true flag is the one the detail-dialog closure passes for SKUs whose isSubs is
            // 0.
            val resp = billingClientLifecycle.queryProductDetails(listOf(skuId), true)
            // A null response or a non-OK code yields null; on OK only the first list entry is
            // used, since one SKU was asked for.
            if (resp?.first == BillingClient.BillingResponseCode.OK) {
                (resp.second as List<ProductDetails>).firstOrNull()
            } else {
                null
            }
        } else {
            productDetails.details
        }
        if (details == null) {
            throw Exception(appStr(R.string.get_sku_details_failed))
        }
        return Pair(orderId, details)
    }
}
