/*
 * Returns the hosting activity's default view model factory, which fits with the store supplier
 * that is scoped to the activity.
 */
package org.dalsano.drama

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class TheaterHomeFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
