/*
 * Supplies CreationExtras for creating a view model, preferring the given producer and otherwise
 * using the hosting activity's defaults.
 */
package org.dalsano.shortdrama.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class InfoFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    /**
     * Only a null producer leads to the activity fallback; a producer's result is used as it is.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
