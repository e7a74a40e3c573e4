/*
 * Picks the ViewModel factory from the lazily resolved owner when it implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to the fragment's own default
 * factory. The first call forces the owner's Lazy.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class RankChildContentFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultFactory = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        if (defaultFactory != null) return defaultFactory
        return fragment.defaultViewModelProviderFactory
    }
}
