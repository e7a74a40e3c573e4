/*
 * Returns the fragment it was built with, the same instance on every call, for use as the
 * view-model owner.
 */
package org.dalsano.shortdrama.ui.store

import androidx.fragment.app.Fragment

class ArtmozeDynamicNodeContentFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
