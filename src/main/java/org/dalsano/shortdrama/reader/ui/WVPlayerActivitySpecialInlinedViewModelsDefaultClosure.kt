/*
 * Producer that returns the activity's default ViewModelProvider.Factory each time a view model
 * factory is requested.
 */
package org.dalsano.shortdrama.reader.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class WVPlayerActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
