/*
 * Supplies CreationExtras from the given producer, or falls back to the activity's defaults when
 * no producer was passed.
 */
package org.dalsano.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class RedeemsActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
