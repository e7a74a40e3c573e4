/*
 * Picks the view model factory: the owner's default factory when the lazily resolved owner
 * provides one, otherwise the fragment's own default factory. Resolving the owner here initializes
 * the lazy delegate.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CateChildContentFragmentSpecialInlinedViewModelsDefaultClosure5(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        (owner as? HasDefaultViewModelProviderFactory)?.let { return it.defaultViewModelProviderFactory }
        return fragment.defaultViewModelProviderFactory
    }
}
