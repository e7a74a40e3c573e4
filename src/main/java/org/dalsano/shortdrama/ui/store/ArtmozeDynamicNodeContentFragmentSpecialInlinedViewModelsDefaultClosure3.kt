/*
 * Returns the ViewModelStore of an owner held in a Lazy. The first call resolves the owner, so the
 * owner is looked up only when its store is needed.
 */
package org.dalsano.shortdrama.ui.store

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ArtmozeDynamicNodeContentFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
