/*
 * Returns the activity's default ViewModelProvider.Factory on each call, so view-model lookups use
 * the activity's own factory.
 */
package org.dalsano.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class WelcomeActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
