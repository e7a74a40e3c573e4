/*
 * Chooses the CreationExtras used to build a view model from a caller producer, the owner's
 * defaults, or nothing.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BillBoardFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A non-null producer wins even when the owner has defaults; otherwise the owner's default
     * extras are used if it implements HasDefaultViewModelProviderFactory; otherwise
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
