/*
 * Handles a loaded SKU list. An empty list shows the failed-details error and stops. Otherwise,
 * SKUs that match the activity's ad SKUs move to the front with their ad info attached, and the
 * list goes to setData with a preselected SKU id.
 */
package org.dalsano.billing

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActSubscriptionCenterBinding
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.raldeRexApp

internal class SubsMgrActivityLoadDataClosure4(
    private val binding: ActSubscriptionCenterBinding,
    private val activity: SubsMgrActivity,
) : suspend (CoroutineScope, MutableList<SubsMgrActivity.SKUData>) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        skuList: MutableList<SubsMgrActivity.SKUData>,
    ) {
        if (skuList.isEmpty()) {
            binding.contentView.showErrorView(
                appStr(R.string.get_subs_details_failed)
            )
            return
        }

        // 把广告对应的 Sku Data置顶
        activity.adSKUS.forEach { i ->
            val id = skuList.indexOfFirst {
                it.detailsInfo.productId == i.skuId
            }
            if (id >= 0) {
                // Each match goes to index 0, so if ad SKUs [A, B] are both found, the list starts
                // B, A. Ad SKUs with no match are skipped.
                val binded = skuList.removeAt(id)
                binded.adInfo = i
                skuList.add(0, binded)
            }
        }

        // The first ad SKU id is used if there is one, otherwise the app config default.
        activity.setData(
            activity.adSKUS.takeIf { it.isNotEmpty() }?.first()?.skuId
                ?: raldeRexApp.appConfig.defaultSelectedSKU,
            skuList
        )
    }
}
