/*
 * Success callback that closes the activity's dialogs and opens the in-app details confirm dialog
 * with the captured billing lifecycle and SKU data.
 */
package org.dalsano.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope

internal class SubsMgrActivityOnActivityCreatedClosure10x5(
    private val activity: SubsMgrActivity,
    private val billingLifecycle: BillingClientLifecycle,
    private val skuData: SubsMgrActivity.SKUData
) : suspend (CoroutineScope, Pair<String, ProductDetails>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, newOrderResp: Pair<String, ProductDetails>) {
        activity.closeDialogs()
        // The pair is read as order id first and product details second, the shape
        // SubsMgrActivityOnActivityCreatedClosure10x6 returns.
        activity.showInAppDetailsConfirmDialog(
            billingLifecycle,
            skuData,
            newOrderResp.first,
            newOrderResp.second
        )
    }
}
