/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, serving as the
 * factory producer for view-model lookup.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BoardMoreActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
