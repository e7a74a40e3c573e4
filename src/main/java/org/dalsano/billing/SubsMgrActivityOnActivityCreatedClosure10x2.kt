/*
 * Prepares a purchase of one in-app SKU. It creates a server order for the current user and
 * device, then returns the order string paired with the product details to bill with. It throws
 * with the failed-details string when no details can be had.
 */
package org.dalsano.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.ApiRepo

internal class SubsMgrActivityOnActivityCreatedClosure10x2(
    private val details: ProductDetails,
    private val item: Any,
    private val lifecycle: BillingClientLifecycle,
    private val data: SubsMgrActivity.SKUData,
) : suspend (CoroutineScope) -> Pair<String, ProductDetails> {
    override suspend fun invoke(scope: CoroutineScope): Pair<String, ProductDetails> {
        // Any item that is not an InAppSKUItemInfo throws ClassCastException before an order is
        // made.
        val info = item as InAppSKUItemInfo
        val order = ApiRepo.apiRepo.newOrder(
            info.sku,
            AccountManagerService.currentUserID,
            UTDIDHelper.getDeviceID(),
            "",
            "",
        )

        // With 45*60 = 2700 seconds, details cached at most 2700 s ago are reused. Older ones are
        // queried again and kept only when the result code is 0 and the list is non-empty.
        val newDetails = when {
            // 45分钟以内的，可以直接用原来的
            (TimeUtil.getTimeInSeconds() - data.t) <= 45 * 60 -> details
            else -> lifecycle
                .queryProductDetails(
                    listOf(info.sku), true
                )?.takeIf {
                    it.first == 0
                }?.let {
                    @Suppress("UNCHECKED_CAST")
                    (it.second as List<ProductDetails>).firstOrNull()
                }
        } ?: throw Exception(appStr(R.string.get_subs_details_failed))

        return Pair(order, newDetails)
    }
}
