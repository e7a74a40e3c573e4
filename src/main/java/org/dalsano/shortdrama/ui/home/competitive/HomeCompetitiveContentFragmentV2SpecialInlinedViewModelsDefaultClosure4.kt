/*
 * Chooses the CreationExtras for view model creation: extras from the producer are used first,
 * then the owner's default extras, and otherwise an empty set.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeCompetitiveContentFragmentV2SpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else {
            // For example, with no producer, an owner that implements
            // HasDefaultViewModelProviderFactory gives its default extras, while a plain owner
            // gets CreationExtras.Empty.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
