/*
 * Produces the creation extras for a view model lookup that is scoped to the activity.
 */
package org.dalsano.drama

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class TheaterHomeFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A supplied producer takes priority. When it is null, the activity's default extras are
        // used.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
