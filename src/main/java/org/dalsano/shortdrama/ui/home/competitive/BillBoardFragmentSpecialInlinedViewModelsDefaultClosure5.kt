/*
 * Picks the ViewModelProvider.Factory for a view model scoped to a lazily resolved owner, falling
 * back to the fragment's own default factory.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class BillBoardFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value resolves the lazy owner. An owner that implements
     * HasDefaultViewModelProviderFactory supplies its factory; any other owner yields the
     * fragment's factory instead.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
