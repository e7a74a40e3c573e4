/*
 * Forwards each call to the wrapped owner producer, so the owner is whatever that function returns
 * at that moment.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.lifecycle.ViewModelStoreOwner

/**
 * viewModels<VM>() 委托使用的 ViewModelStoreOwner 提供者
 */
class CateContentFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
