package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A Producer implementation that retrieves a `ViewModelStore` from the `Activity` of the given
 * `Fragment` that is passed to the constructor. This is used to get a `ViewModelProvider` that's
 * backed by an `Activity`.
 */
class RankFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Throws IllegalStateException if the fragment is not attached, so the store must only be
     * requested after attachment.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
