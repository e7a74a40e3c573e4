/*
 * Turns an owner producer into a function object; each invoke calls the producer again, so no
 * owner is cached here.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.lifecycle.ViewModelStoreOwner

class BillBoardFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
