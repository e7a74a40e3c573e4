/*
 * Reads the activity's default ViewModelProvider.Factory only when invoked. This suits it as the
 * lazy factory producer for a view-model lookup.
 */
package org.dalsano.shortdrama.reader.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ReadBookBaseActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
