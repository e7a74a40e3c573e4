/*
 * Returns the activity's defaultViewModelProviderFactory each time it is called, serving as a
 * ViewModel factory producer.
 */
package org.dalsano.drama.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DramaDetailActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
