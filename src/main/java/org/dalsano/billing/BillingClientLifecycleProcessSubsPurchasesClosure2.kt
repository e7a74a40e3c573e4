/*
 * A suspend function of a coroutine scope that, on the IO dispatcher, sends selected captured
 * purchases to ApiRepo's acknowledgePurchases.
 */
package org.dalsano.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.api.ApiRepo

internal class BillingClientLifecycleProcessSubsPurchasesClosure2(
    private val purchases: ArrayList<Purchase>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // Pending and already-acknowledged purchases are left out; if none remain, an empty
            // list is still passed.
            ApiRepo.apiRepo.acknowledgePurchases(purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged})
        }
    }
}
