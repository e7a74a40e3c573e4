package org.dalsano.billing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the activity hosting [fragment].
 */
public class SubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure(public val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * Uses the activity's store, so the view model is shared with the host and outlives this
     * fragment; throws if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
