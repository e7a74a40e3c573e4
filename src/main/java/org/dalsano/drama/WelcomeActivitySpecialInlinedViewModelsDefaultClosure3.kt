/*
 * Function object that yields CreationExtras from an optional producer or from the activity.
 */
package org.dalsano.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class WelcomeActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A given producer always wins; the defaults apply only when none was given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
