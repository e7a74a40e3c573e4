/*
 * Returns the ViewModelStore of the owner held by the lazy delegate, and reading value creates
 * that owner first if it does not exist yet.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeCompetitiveContentFragmentV2SpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
