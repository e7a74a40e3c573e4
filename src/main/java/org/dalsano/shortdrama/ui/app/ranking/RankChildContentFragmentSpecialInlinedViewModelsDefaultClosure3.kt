/*
 * Returns the view-model store of the lazily resolved owner; the first call forces the Lazy, and
 * later calls reuse that owner.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RankChildContentFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
