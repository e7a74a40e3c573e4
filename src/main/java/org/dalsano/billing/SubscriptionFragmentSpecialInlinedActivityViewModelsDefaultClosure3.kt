package org.dalsano.billing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the activity hosting [fragment].
 */
public class SubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure3(public val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Throws if called before the fragment is attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
