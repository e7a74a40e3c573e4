/*
 * Returns the same fragment it was constructed with on every call, unchanged.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.fragment.app.Fragment

/**
 * viewModels<VM>() 委托使用的 Fragment 提供者
 */
class CateContentFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
