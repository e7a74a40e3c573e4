/*
 * Supplies the host activity's default ViewModelProvider factory, so view models are created the
 * same way the activity itself would create them.
 */
package org.dalsano.shortdrama.reader.ui.toc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChapterListFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
