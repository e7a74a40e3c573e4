/*
 * Produces CreationExtras from extrasProducer when one is supplied. Only when it is null does it
 * fall back to the activity's defaultViewModelCreationExtras.
 */
package org.dalsano.drama.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DramaDetailActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
