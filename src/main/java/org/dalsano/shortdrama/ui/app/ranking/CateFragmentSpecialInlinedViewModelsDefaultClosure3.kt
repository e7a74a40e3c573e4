/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call runs the Lazy's
 * initializer, and later calls reuse that owner.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CateFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
