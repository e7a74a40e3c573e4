/*
 * Suspend step that creates a server order for a subscription SKU and pairs its id with usable
 * ProductDetails. It reuses the cached details when they are fresh and queries billing otherwise.
 * It either returns the full pair or throws, never a partial result.
 */
package org.dalsano.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.ApiRepo

internal class SubsMgrActivityOnActivityCreatedClosure10x6(
    private val prodDetails: ProductDetails?,
    private val skuItem: Any,
    private val billingLifecycle: BillingClientLifecycle,
    private val skuData: SubsMgrActivity.SKUData
) : suspend (CoroutineScope) -> Pair<String, ProductDetails> {
    override suspend fun invoke(scope: CoroutineScope): Pair<String, ProductDetails> {
        // skuItem is typed Any, so anything other than SubsSKUItemInfo fails here with
        // ClassCastException before any order is made.
        val item = skuItem as SubsSKUItemInfo
        // The order is requested before the details are resolved, so it is created even when the
        // lookup below then fails.
        val orderId = ApiRepo.apiRepo.newOrder(
            item.sku,
            AccountManagerService.currentUserID,
            UTDIDHelper.deviceID,
            item.planId,
            item.tag
        )

        // Re-query the product details when missing or cached for more than 15 minutes
        val details = if (prodDetails == null || TimeUtil.getTimeInSeconds() - skuData.t > 15 * 60) {
            // Only this one SKU is queried, and a null result, a non-OK code, a non-list or an
            // empty list all give null. The limit is 900 seconds: with skuData.t at 1000, a time
            // of 1901 re-queries, while 1900 keeps prodDetails.
            billingLifecycle.queryProductDetails(listOf(item.sku), false)?.let { (ret, queryList) ->
                if (ret == BillingResponseCode.OK) (queryList as? List<*>)?.firstOrNull() as ProductDetails? else null
            }
        } else {
            prodDetails
        }

        // Null details become an Exception carrying the get_subs_details_failed text, which
        // reaches the caller instead of a pair.
        return orderId to (details ?: throw Exception(appStr(R.string.get_subs_details_failed)))
    }
}
