/*
 * Supplies the activity's default ViewModelProvider.Factory, read from the activity each time it
 * is invoked rather than at construction.
 */
package org.dalsano.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DramaPlayerActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
