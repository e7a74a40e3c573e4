/*
 * Passes each call on to the wrapped owner producer and does not cache its result.
 */
package org.dalsano.shortdrama.ui.app.ranking

import androidx.lifecycle.ViewModelStoreOwner

class CateFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
