/*
 * Returns the activity's ViewModelStore, read at each call, so ViewModels are kept in that
 * activity's store.
 */
package org.dalsano.shortdrama.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class UDramaListActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
