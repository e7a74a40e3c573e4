/*
 * Returns the host activity's default ViewModel factory as a no-argument function.
 */
package org.dalsano.billing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SubscriptionSettingsFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
