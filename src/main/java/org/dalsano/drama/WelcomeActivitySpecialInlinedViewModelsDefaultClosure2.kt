/*
 * Function object that returns the activity's ViewModelStore.
 */
package org.dalsano.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WelcomeActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * Read on every call, not cached at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
