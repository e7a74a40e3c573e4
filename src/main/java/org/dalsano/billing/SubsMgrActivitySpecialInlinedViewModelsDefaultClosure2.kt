/*
 * Returns the given activity's ViewModelStore, read again on every invocation.
 */
package org.dalsano.billing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SubsMgrActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
