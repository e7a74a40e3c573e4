/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it are shared
 * with that activity.
 */
package org.dalsano.shortdrama.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class InfoFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
