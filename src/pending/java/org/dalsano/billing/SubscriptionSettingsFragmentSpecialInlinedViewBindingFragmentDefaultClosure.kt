/*
 * Binds the fragment's existing root view to the subscription settings binding and returns it
 * typed as a plain ViewBinding.
 */
package org.dalsano.billing

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.BillingSubscriptionSettingsBinding

class SubscriptionSettingsFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws IllegalStateException when the fragment has no view, so call only
        // after onCreateView returns.
        return BillingSubscriptionSettingsBinding.bind(fragment.requireView())
    }
}
