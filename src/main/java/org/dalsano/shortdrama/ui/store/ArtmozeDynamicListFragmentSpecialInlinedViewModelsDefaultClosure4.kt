package org.dalsano.shortdrama.ui.store

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ArtmozeDynamicListFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Extras given by the caller win; a null producer or a null result falls through to the owner.
     */
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Fall back to the owner's default extras, or empty extras if it has no default factory
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
