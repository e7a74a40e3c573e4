/*
 * Returns the activity's viewModelStore, reading it at call time rather than when the object is
 * built.
 */
package org.dalsano.drama.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DramaDetailActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
