/*
 * Forwards to the wrapped owner producer, calling it again on each invoke instead of caching its
 * result.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.lifecycle.ViewModelStoreOwner

class RankChildContentFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
