/*
 * Returns the activity's ViewModelStore on each call, so view models resolved through it are kept
 * in that activity.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BoardMoreActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity):()-> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
