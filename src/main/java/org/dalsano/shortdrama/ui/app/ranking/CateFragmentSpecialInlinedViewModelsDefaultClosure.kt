/*
 * Supplier that returns the fragment it was built with on every call.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment

class CateFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
