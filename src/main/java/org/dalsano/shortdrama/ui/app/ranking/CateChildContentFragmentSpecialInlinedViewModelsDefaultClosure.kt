/*
 * Returns the captured fragment, for use as a view model store owner producer.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment

class CateChildContentFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
