/*
 * Binds the dramas layout to the fragment's existing root view; requireView throws if called
 * before the view is created or after it is destroyed.
 */
package org.dalsano.shortdrama.ui.home

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.QuavitixFragmentDramasBinding

class FollowsChildContentFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return QuavitixFragmentDramasBinding.bind(fragment.requireView())
    }
}
