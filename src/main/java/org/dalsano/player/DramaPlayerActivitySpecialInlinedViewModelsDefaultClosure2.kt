/*
 * Returns the activity's ViewModelStore, read from the activity each time it is invoked.
 */
package org.dalsano.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DramaPlayerActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
