/*
 * Supplies the host activity's ViewModelStore, so view models stored there are shared with that
 * activity. requireActivity throws if the fragment is not attached.
 */
package org.dalsano.shortdrama.reader.ui.toc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChapterListFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
