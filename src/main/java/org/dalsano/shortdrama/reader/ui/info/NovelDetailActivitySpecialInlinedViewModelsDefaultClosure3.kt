/*
 * Lazily builds the creation extras used when a view model is made.
 */
package org.dalsano.shortdrama.reader.ui.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class NovelDetailActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when there is no producer or it returns
        // null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
