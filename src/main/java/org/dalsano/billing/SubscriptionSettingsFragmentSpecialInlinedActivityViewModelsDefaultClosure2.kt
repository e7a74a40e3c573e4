package org.dalsano.billing

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SubscriptionSettingsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    // Falls back to the host activity's extras when no producer is given or it yields null.
    override fun invoke(): CreationExtras {
        // Throws IllegalStateException when the fragment is not attached to an activity, so this
        // must only run while attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
