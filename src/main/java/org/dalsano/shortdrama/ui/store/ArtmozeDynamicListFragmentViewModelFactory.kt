/*
 * Lazily picks a ViewModelProvider.Factory: the resolved owner's default factory if it has one,
 * otherwise the fragment's own.
 */
package org.dalsano.shortdrama.ui.store

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ArtmozeDynamicListFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * The owner is resolved only when the factory is requested; an owner that does not implement
     * HasDefaultViewModelProviderFactory falls through to the fragment's factory.
     */
    override fun invoke() =
        ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
}
