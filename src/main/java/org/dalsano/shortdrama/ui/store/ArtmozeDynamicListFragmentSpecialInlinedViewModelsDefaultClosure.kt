/*
 * Producer returning the fragment it holds, usable as a ViewModelStoreOwner supplier.
 */
package org.dalsano.shortdrama.ui.store

import androidx.fragment.app.Fragment

class ArtmozeDynamicListFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
