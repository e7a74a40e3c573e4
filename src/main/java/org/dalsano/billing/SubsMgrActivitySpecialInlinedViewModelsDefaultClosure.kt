/*
 * Supplier that returns the activity's default ViewModelProvider.Factory, read on each call rather
 * than stored.
 */
package org.dalsano.billing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SubsMgrActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
