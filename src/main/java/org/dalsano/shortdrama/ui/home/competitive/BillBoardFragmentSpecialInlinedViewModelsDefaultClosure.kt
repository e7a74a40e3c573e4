/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.fragment.app.Fragment

class BillBoardFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
