/*
 * Returns the activity's ViewModelStore, so view models kept in it are scoped to that activity.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BoardActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
