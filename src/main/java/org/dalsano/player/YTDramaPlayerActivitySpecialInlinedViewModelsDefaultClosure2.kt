/*
 * Supplier that returns the activity's view-model store, reading it at call time instead of
 * capturing it when constructed.
 */
package org.dalsano.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [ViewModelStoreOwner.getViewModelStore] owned by ComponentActivity.
 */
class YTDramaPlayerActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
	Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = activity.viewModelStore
}
