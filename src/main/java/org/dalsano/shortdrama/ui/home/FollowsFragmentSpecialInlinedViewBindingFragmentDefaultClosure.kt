/*
 * Maps a fragment to a dramas-layout binding built over the fragment's existing root view.
 */
package org.dalsano.shortdrama.ui.home

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.QuavitixFragmentDramasBinding

class FollowsFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws if the fragment has no view yet, or no longer has one.
        return QuavitixFragmentDramasBinding.bind(fragment.requireView())
    }
}
