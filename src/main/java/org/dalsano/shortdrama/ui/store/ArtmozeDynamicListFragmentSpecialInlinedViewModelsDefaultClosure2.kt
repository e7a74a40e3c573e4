/*
 * Forwards to the wrapped owner producer, calling it afresh on each invoke rather than caching the
 * owner.
 */
package org.dalsano.shortdrama.ui.store

import androidx.lifecycle.ViewModelStoreOwner

class ArtmozeDynamicListFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
