/*
 * Suspend function object that returns an order id and subscription product details as a pair. It
 * follows the same reuse-or-create rule as the one-time variant.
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
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

// Subscription variant: the new order carries the plan id and tag.
internal class DramaPlayerActivityDoPayClosure1x6(
    private val details: DateProductDetails?,
    private val ref: AtomicReference<String?>,
    private val productId: String,
    private val info: SimpleSKUInfo,
    private val lifecycle: BillingClientLifecycle,
) : suspend (CoroutineScope) -> Pair<String, ProductDetails> {

    override suspend fun invoke(scope: CoroutineScope): Pair<String, ProductDetails> {
        // Reuse requires non-null, unexpired details and a non-empty order id. Otherwise a new
        // order is created.
        val updated = if (details != null && !details.isExpired && !ref.get().isNullOrEmpty()) {
            details.details
        } else {
            // A null result from newOrder is stored as an empty string, so ref is not set to null
            // here. An empty id still fails the reuse check on any later invocation that shares
            // this ref.
            ref.set(
                ApiRepo.apiRepo.newOrder(
                    productId,
                    uid = AccountManagerService.currentUserID,
                    did = UTDIDHelper.deviceID,
                    planId = info.planId.orEmpty(),
                    planTag = info.planTag.orEmpty(),
                ) ?: ""
            )
            // The query passes false where the one-time variant passes true. A non-OK code, null
            // result or empty list leads to the subscription-specific error message.
            lifecycle.queryProductDetails(listOf(productId), false)
                ?.takeIf { it.first == BillingClient.BillingResponseCode.OK }
                ?.let { (it.second as List<ProductDetails>).firstOrNull() }
        } ?: throw Exception(appStr(R.string.get_subs_details_failed))
        // An empty order id stays empty in the returned pair.
        return (ref.get() ?: "") to updated
    }
}
