/*
 * Chooses the CreationExtras for a view model scoped to an activity.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class BoardActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A non-null producer's result is used as is. With no producer, the activity's default extras
     * apply, so CreationExtras.Empty is never returned here.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
