/*
 * Lazily supplies the activity's default ViewModelProvider.Factory, reading it at call time rather
 * than at construction.
 */
package org.dalsano.shortdrama.ui.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AuthUiActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
