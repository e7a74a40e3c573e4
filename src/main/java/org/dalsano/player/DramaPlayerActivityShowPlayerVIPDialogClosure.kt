/*
 * Queries billing product details for two SKU lists and wraps each product in DateProductDetails
 * for the VIP dialog. List A goes first with false as the second argument, and list B goes second
 * with true; an empty SKU list is skipped without a query.
 */
package org.dalsano.player

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.DateProductDetails
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

internal class DramaPlayerActivityShowPlayerVIPDialogClosure(
    private val skuListA: ArrayList<SimpleSKUInfo>,
    private val billingLifecycle: BillingClientLifecycle,
    private val skuListB: ArrayList<SimpleSKUInfo>
) : suspend (CoroutineScope) -> List<DateProductDetails> {
    override suspend fun invoke(scope: CoroutineScope): List<DateProductDetails> = buildList {
        skuListA.map { it.skuId }.let {
            if (it.isNotEmpty()) {
                val (responseCode, result) = billingLifecycle.queryProductDetails(it, false)
                // Any response other than OK adds nothing for that list, so the final result can
                // be empty.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    addAll(result as List<ProductDetails>)
                }
            }
        }
        skuListB.map { it.skuId }.let {
            if (it.isNotEmpty()) {
                val (responseCode, result) = billingLifecycle.queryProductDetails(it, true)
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    addAll(result as List<ProductDetails>)
                }
            }
        }
    }.map {
        DateProductDetails.from(it)
    }
}
