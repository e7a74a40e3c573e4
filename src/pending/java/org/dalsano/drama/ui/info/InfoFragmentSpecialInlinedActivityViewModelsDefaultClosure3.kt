/*
 * Lazily supplies the host activity's default ViewModel factory to a fragment; requireActivity
 * throws if the fragment is not attached when invoked.
 */
package org.dalsano.drama.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class InfoFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
