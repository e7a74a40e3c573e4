/*
 * Returns the activity's ViewModelStore, read from the activity at call time.
 */
package org.dalsano.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RedeemsActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
