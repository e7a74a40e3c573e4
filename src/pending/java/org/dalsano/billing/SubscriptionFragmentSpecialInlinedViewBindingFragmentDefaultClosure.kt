/*
 * Produces the section binding by binding the fragment's existing root view; requireView throws if
 * called before the view is created or after it is destroyed.
 */
package org.dalsano.billing

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.BillingSubscriptionSectionFragmentBinding

public class SubscriptionFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding =
        BillingSubscriptionSectionFragmentBinding.bind(fragment.requireView())
}
