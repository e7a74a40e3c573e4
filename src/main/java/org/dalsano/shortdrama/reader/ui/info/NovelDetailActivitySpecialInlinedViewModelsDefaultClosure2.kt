/*
 * Supplies the activity's ViewModelStore, which holds the view models created for this screen.
 */
package org.dalsano.shortdrama.reader.ui.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NovelDetailActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
