/*
 * A suspend function of a coroutine scope that captures a lifecycle and a purchase list; invoking
 * it passes the list to consumePurchasesListAsync.
 */
package org.dalsano.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

internal class BillingClientLifecycleProcessInAppPurchasesClosure(
    private val lifecycle: BillingClientLifecycle,
    private val purchases: ArrayList<Purchase>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.consumePurchasesListAsync(purchases)
    }
}
