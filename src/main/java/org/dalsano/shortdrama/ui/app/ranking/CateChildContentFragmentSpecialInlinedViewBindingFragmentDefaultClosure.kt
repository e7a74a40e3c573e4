/*
 * Binds a fragment's current root view to the ranking child content binding; requireView throws
 * when the fragment has no view.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.FragmentRankingChildContentBinding

class CateChildContentFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = FragmentRankingChildContentBinding.bind(fragment.requireView())
}
