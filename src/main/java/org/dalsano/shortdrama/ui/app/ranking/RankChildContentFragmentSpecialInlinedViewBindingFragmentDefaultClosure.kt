/*
 * Binds the ranking child layout to the fragment's existing root view, and requireView throws if
 * no view exists yet or anymore.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.FragmentRankingChildContentBinding

class RankChildContentFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentRankingChildContentBinding.bind(fragment.requireView())
    }
}
