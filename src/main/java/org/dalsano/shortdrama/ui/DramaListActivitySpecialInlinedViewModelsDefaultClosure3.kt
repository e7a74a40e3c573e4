package org.dalsano.shortdrama.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] for a view model: the ones from
 * [extrasProducer] when it gives any, otherwise the activity's defaults.
 */
class DramaListActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The default applies only when no producer was passed; a supplied producer's result is
        // always used, since its type cannot be null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
