/*
 * Supplies the hosting activity's default ViewModelProvider.Factory, so view models are created
 * the same way as the activity's own.
 */
package org.dalsano.shortdrama.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class InfoFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
