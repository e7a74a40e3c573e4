/*
 * Serves as the repeatOnLifecycle block, collecting the view model's purchases flow into a
 * PurchasesFlowCollector until cancelled.
 */
package org.dalsano.billing

import kotlinx.coroutines.CoroutineScope

internal class SubscriptionFragmentOnFragmentCreatedClosure2x1(val fragment: SubscriptionFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.purchases.collect(PurchasesFlowCollector(fragment))
    }
}
