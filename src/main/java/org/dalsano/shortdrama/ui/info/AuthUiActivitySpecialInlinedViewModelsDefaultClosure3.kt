/*
 * Supplies the CreationExtras used when a ViewModel is created for the given activity.
 */
package org.dalsano.shortdrama.ui.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AuthUiActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
