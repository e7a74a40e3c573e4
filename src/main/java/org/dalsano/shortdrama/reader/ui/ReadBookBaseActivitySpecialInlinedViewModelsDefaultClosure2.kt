/*
 * Returns the activity's own ViewModelStore when invoked, so the view models it resolves are
 * scoped to that activity.
 */
package org.dalsano.shortdrama.reader.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ReadBookBaseActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
