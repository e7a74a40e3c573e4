/*
 * Returns the fragment it was built with each time it is invoked.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.fragment.app.Fragment

class HomeCompetitiveContentFragmentV2SpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
