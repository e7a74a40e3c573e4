/*
 * Supplies creation extras for an activity-scoped view model. It uses the given producer's result
 * when a producer is set, and otherwise the host activity's default extras.
 */
package org.dalsano.shortdrama.reader.ui.toc

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ChapterListFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
