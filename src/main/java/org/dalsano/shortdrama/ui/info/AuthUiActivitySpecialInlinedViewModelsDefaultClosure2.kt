/*
 * Returns the activity's ViewModelStore on each call, so the ViewModels it holds share that
 * store's lifetime.
 */
package org.dalsano.shortdrama.ui.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AuthUiActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
