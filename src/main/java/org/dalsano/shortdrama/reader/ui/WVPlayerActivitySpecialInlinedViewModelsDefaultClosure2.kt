/*
 * Producer that returns the activity's ViewModelStore, so created view models live in that store.
 */
package org.dalsano.shortdrama.reader.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WVPlayerActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
