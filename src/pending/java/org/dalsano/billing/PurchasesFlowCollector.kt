/*
 * Receives each emitted purchase list and passes it to the fragment's adapter inside a runOnUI
 * block, where rows are merged and redrawn.
 */
package org.dalsano.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import org.dalsano.core.extension.runOnUI

internal class PurchasesFlowCollector(val fragment: SubscriptionFragment) : FlowCollector<List<Purchase>> {
    override suspend fun emit(value: List<Purchase>) {
        runOnUI {
            fragment.adapter.mergePurchases(value)
        }
    }
}
