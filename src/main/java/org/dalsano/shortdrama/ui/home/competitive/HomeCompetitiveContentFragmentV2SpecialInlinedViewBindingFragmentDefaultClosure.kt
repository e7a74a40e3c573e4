/*
 * Binds the fragment's existing view to its generated binding class, and requireView throws if the
 * view has not been created yet or has already been destroyed.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.QuavitixTabContentCompetitiveOldboardBinding

class HomeCompetitiveContentFragmentV2SpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return QuavitixTabContentCompetitiveOldboardBinding.bind(fragment.requireView())
    }
}
