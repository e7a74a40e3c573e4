package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A Producer implementation that gets the default `ViewModelProvider.Factory` from the
 * `Activity` of the given `Fragment` that is passed to the constructor. This is used to get a
 * `ViewModelProvider` that's backed by an `Activity`.
 */
class RankFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's default factory, so view models are shared with the activity and
        // outlive this fragment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
