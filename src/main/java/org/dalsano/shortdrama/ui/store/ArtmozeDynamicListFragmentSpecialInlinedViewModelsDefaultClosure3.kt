/*
 * Supplies the ViewModelStore of the lazily resolved owner; the first invoke forces the Lazy, so
 * the owner producer runs only then.
 */
package org.dalsano.shortdrama.ui.store

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ArtmozeDynamicListFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
