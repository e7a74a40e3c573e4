/*
 * Builds the fragment's view binding on demand by binding MainTabFragmentUserInfoBinding to the
 * fragment's existing root view.
 */
package org.dalsano.shortdrama.ui.info

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.MainTabFragmentUserInfoBinding

class InfoFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws when the fragment has no view, so call this only while the view
        // exists.
        return MainTabFragmentUserInfoBinding.bind(fragment.requireView())
    }
}
