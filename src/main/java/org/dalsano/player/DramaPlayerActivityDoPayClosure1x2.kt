/*
 * Suspend function object that returns an order id and product details as a pair for a one-time
 * purchase. The AtomicReference is shared with whoever created this object, so an order id set
 * here is also visible to them.
 */
package org.dalsano.player

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.DateProductDetails
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.ApiRepo

// Reuses the cached product while it is fresh and an order exists; otherwise creates an order and queries the product.
internal class DramaPlayerActivityDoPayClosure1x2(
    private val details: DateProductDetails?,
    private val ref: AtomicReference<String?>,
    private val productId: String,
    private val lifecycle: BillingClientLifecycle,
) : suspend (CoroutineScope) -> Pair<String, ProductDetails> {

    override suspend fun invoke(scope: CoroutineScope): Pair<String, ProductDetails> {
        // The cached details are reused only if all three checks pass. Null details, expired
        // details, or a null or empty order id all take the else branch.
        val updated = if (details != null && !details.isExpired && !ref.get().isNullOrEmpty()) {
            details.details
        } else {
            // The order is created before the product query. So ref already holds the new id even
            // if the query then fails and the exception below is thrown.
            ref.set(
                ApiRepo.apiRepo.newOrder(
                    productId,
                    uid = AccountManagerService.currentUserID,
                    did = UTDIDHelper.deviceID,
                )
            )
            // A non-OK response code, a null result or an empty product list all yield null, which
            // leads to the localized exception.
            lifecycle.queryProductDetails(listOf(productId), true)
                ?.takeIf { it.first == BillingClient.BillingResponseCode.OK }
                ?.let { (it.second as List<ProductDetails>).firstOrNull() }
        } ?: throw Exception(appStr(R.string.get_sku_details_failed))
        // A null order id is returned as an empty string.
        return (ref.get() ?: "") to updated
    }
}
