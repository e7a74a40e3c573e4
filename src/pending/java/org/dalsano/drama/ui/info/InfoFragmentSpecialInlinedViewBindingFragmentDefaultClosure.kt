/*
 * Binds the given fragment's existing root view to the user info tab binding; requireView throws
 * when the fragment has no view.
 */
package org.dalsano.drama.ui.info

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.MainTabFragmentUserInfoBinding

class InfoFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return MainTabFragmentUserInfoBinding.bind(fragment.requireView())
    }
}
