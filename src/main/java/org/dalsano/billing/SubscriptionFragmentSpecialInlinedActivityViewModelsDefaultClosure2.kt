package org.dalsano.billing

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the extras from [extrasProducer], falling back to the default creation extras
 * of the activity hosting [fragment].
 */
public class SubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    public val extrasProducer: (() -> CreationExtras)?,
    public val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * A non-null producer always wins, and the activity defaults are read only when no producer
     * was given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
