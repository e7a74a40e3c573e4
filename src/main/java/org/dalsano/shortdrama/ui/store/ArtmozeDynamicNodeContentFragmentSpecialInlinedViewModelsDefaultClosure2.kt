/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner; a result of any other type
 * throws ClassCastException.
 */
package org.dalsano.shortdrama.ui.store

import androidx.lifecycle.ViewModelStoreOwner

class ArtmozeDynamicNodeContentFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
