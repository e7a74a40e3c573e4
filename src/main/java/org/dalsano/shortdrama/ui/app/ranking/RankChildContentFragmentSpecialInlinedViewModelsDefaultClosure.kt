/*
 * Returns the fragment captured at construction, unchanged, on every call.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment

class RankChildContentFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
