/*
 * Sorts the main SKU and the optional real SKU into in-app and subscription id lists by their
 * isSubs flag. It then sends at most one billing query per non-empty list. Only a missing main SKU
 * is fatal; a missing real SKU just yields fewer entries.
 */
package org.dalsano.core.app

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.DateProductDetails
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

// Queries fresh product details for every SKU whose cached details are missing or expired.
internal class LegdoBaseActivityShowSKUFullDetailDialogClosure(
    private val mainProductDetails: DateProductDetails?,
    private val mainSku: SimpleSKUInfo,
    private val rawRealSku: SimpleSKUInfo?,
    private val realProductDetails: DateProductDetails?,
    private val billingClientLifecycle: BillingClientLifecycle,
) : suspend (CoroutineScope) -> List<DateProductDetails> {

    override suspend fun invoke(scope: CoroutineScope): List<DateProductDetails> {
        val subsIds = ArrayList<String>()
        val inappIds = ArrayList<String>()
        if (mainProductDetails == null || mainProductDetails.isExpired) {
            // isSubs equal to 0 selects the in-app list; any other value goes to subscriptions.
            if (mainSku.isSubs == 0) {
                inappIds.add(mainSku.skuId)
            } else {
                subsIds.add(mainSku.skuId)
            }
        }
        // With rawRealSku null, only the main SKU can be queried.
        if (rawRealSku != null) {
            if (realProductDetails == null || realProductDetails.isExpired) {
                if (rawRealSku.isSubs == 0) {
                    inappIds.add(rawRealSku.skuId)
                } else {
                    subsIds.add(rawRealSku.skuId)
                }
            }
        }

        val allDetails = ArrayList<ProductDetails>()

        // Null or failed responses are skipped silently here; the check below decides whether that
        // matters.
        if (inappIds.isNotEmpty()) {
            val resp = billingClientLifecycle.queryProductDetails(inappIds, true)
            if (resp?.first == BillingClient.BillingResponseCode.OK) {
                allDetails.addAll(resp.second as List<ProductDetails>)
            }
        }
        if (subsIds.isNotEmpty()) {
            val resp = billingClientLifecycle.queryProductDetails(subsIds, false)
            if (resp?.first == BillingClient.BillingResponseCode.OK) {
                allDetails.addAll(resp.second as List<ProductDetails>)
            }
        }

        // A main SKU with usable cached details was never queried, so its absence is expected. For
        // example, a fresh main cache and an expired real one give a list holding only the real
        // SKU.
        if (mainProductDetails == null || mainProductDetails.isExpired) {
            val found = allDetails.any { it.productId == mainSku.skuId }
            if (!found) {
                throw Exception(appStr(R.string.get_sku_details_failed))
            }
        }

        // Only newly queried details are returned, so when every cache is fresh the list is empty.
        return allDetails.map { DateProductDetails.from(it) }
    }
}
