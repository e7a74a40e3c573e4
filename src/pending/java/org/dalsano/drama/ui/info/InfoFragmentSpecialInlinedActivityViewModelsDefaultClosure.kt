/*
 * Returns the ViewModelStore of the activity hosting the stored fragment, so requireActivity
 * throws IllegalStateException if that fragment is not attached.
 */
package org.dalsano.drama.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class InfoFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
