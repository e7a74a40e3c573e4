/*
 * Runs two billing queries one after the other on the calling coroutine, with the flag false for
 * skuInfos and true for vipSkuInfos. It merges whatever each query returns and converts every
 * entry to DateProductDetails. The scope argument is not used.
 */
package org.dalsano.core.app

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import org.dalsano.billing.BillingClientLifecycle
import org.dalsano.billing.DateProductDetails
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.reader.exception.NetErrorException

/**
 * Queries the one-time and subscription product details for the given SKUs.
 */
class LegdoBaseActivityShowVIPDialogClosure(
    private val skuInfos: List<SimpleSKUInfo>?,
    private val lifecycle: BillingClientLifecycle,
    private val vipSkuInfos: ArrayList<SimpleSKUInfo>
) : suspend (CoroutineScope) -> List<DateProductDetails> {
    override suspend fun invoke(scope: CoroutineScope): List<DateProductDetails> {
        // Collects results in query order: skuInfos' products first, then vipSkuInfos'.
        val productDetailsList = java.util.ArrayList<ProductDetails>()
        // A null skuInfos, an empty id list or a null query result skips this part without error.
        skuInfos?.map { it.skuId }?.let { skuIds ->
            if (skuIds.isNotEmpty()) lifecycle.queryProductDetails(skuIds, false)?.let { result ->
                if (result.first == 0) {
                    val details = result.second as List<ProductDetails>
                    productDetailsList.addAll(details)
                }
            }
        }
        vipSkuInfos.map { it.skuId }.let { subIds ->
            if (subIds.isNotEmpty()) lifecycle.queryProductDetails(subIds, true)?.let { result ->
                if (result.first == 0) {
                    val details = result.second as List<ProductDetails>
                    productDetailsList.addAll(details)
                }
            }
        }
        // Fails only when neither query contributed. For example, if the first query fails and the
        // second returns two products, the result is a two-element list.
        if (productDetailsList.isEmpty()) throw NetErrorException("")
        return productDetailsList.map { DateProductDetails.from(it) }
    }
}
