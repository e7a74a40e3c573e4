/*
 * Calls the owner producer and casts the result to ViewModelStoreOwner, so a null or any other
 * type throws.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.lifecycle.ViewModelStoreOwner

class HomeCompetitiveContentFragmentV2SpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
