/*
 * Binds a fragment's existing root view as FragmentDramaListBinding.
 */
package org.dalsano.shortdrama.ui.history

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.FragmentDramaListBinding

class DramaListFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    /**
     * requireView throws if the fragment's view is not yet created or is already destroyed.
     */
    override fun invoke(fragment: Fragment): ViewBinding =
        FragmentDramaListBinding.bind(fragment.requireView())
}
