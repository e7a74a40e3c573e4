/*
 * Turns a fragment into its dramas-screen view binding by binding its current root view, so the
 * fragment's view must already exist.
 */
package org.dalsano.drama.shelf.drama

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.QuavitixFragmentDramasBinding

class DramasFragmentSpecialInlinedViewBindingFragmentDefaultClosure :
    Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding {
        return QuavitixFragmentDramasBinding.bind(fragment.requireView())
    }

}
