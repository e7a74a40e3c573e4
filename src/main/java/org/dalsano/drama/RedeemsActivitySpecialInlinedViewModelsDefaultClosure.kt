/*
 * Returns the activity's default ViewModel factory, read from the activity each time this is
 * invoked.
 */
package org.dalsano.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RedeemsActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
