/*
 * Lazily supplies the activity's default factory for creating view models.
 */
package org.dalsano.shortdrama.reader.ui.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NovelDetailActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read only on invocation, so the factory is taken from the activity at that moment.
        return activity.defaultViewModelProviderFactory
    }
}
