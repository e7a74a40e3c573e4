/*
 * Supplies the activity's default ViewModelProvider.Factory, reading the property anew on each
 * call.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BoardActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
