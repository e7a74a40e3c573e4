package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A Producer implementation that produces a `CreationExtras` from a given `extrasProducer` if
 * such producer is not `null` or default extras from the given `Activity`.
 */
class RankFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            // The producer's result is rechecked for null because a Java-side producer may still
            // return null; the activity defaults are used then.
            val initializerExtras = extrasProducer.invoke()
            if (initializerExtras != null) return initializerExtras
        }
        // Falls back to the activity's default extras, which requireActivity makes fail when the
        // fragment is detached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
