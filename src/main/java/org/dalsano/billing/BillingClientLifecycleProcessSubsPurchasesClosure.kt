/*
 * A suspend function of a coroutine scope that, when invoked, calls emit on the lifecycle's
 * _subPurchases with the captured purchase list.
 */
package org.dalsano.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

internal class BillingClientLifecycleProcessSubsPurchasesClosure(
    private val lifecycle: BillingClientLifecycle,
    private val purchases: ArrayList<Purchase>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle._subPurchases.emit(purchases)
    }
}
