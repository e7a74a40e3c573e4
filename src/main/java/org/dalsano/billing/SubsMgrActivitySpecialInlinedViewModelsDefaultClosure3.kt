/*
 * Supplies CreationExtras for view-model creation, preferring the caller's producer and otherwise
 * using the activity's default extras.
 */
package org.dalsano.billing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SubsMgrActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer selects the activity's defaults.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
