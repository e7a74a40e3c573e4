/*
 * Takes the order-id and product-details pair and passes it to the activity's payment method. The
 * current user id and the stored SKU and source values go along with it.
 */
package org.dalsano.core.app

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope

// Continues the in-app payment once the order and its product details are ready.
internal class LegdoBaseActivityDoPayClosure5(
    private val activity: LegdoBaseActivity<*, *>,
    private val skuId: String,
    private val source: String,
    private val isAutoPay: Boolean,
    private val tabSource: String,
    private val purchaseSource: String,
) : suspend (CoroutineScope, Pair<String, ProductDetails>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, orderResult: Pair<String, ProductDetails>) {
        // The loading indicator is hidden before doPay runs, whatever doPay then does.
        activity.dismissLoading()
        activity.doPay(
            orderResult.first,
            AccountManagerService.currentUserID,
            orderResult.second,
            skuId,
            source,
            isAutoPay,
            tabSource,
            purchaseSource,
        )
    }
}
