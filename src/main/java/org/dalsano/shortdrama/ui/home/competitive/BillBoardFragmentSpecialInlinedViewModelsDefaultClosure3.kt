/*
 * Supplies the ViewModelStore of an owner that is resolved lazily.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BillBoardFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Reading value resolves the owner only on the first call; later calls reuse that owner and
     * read its store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
