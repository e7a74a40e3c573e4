/*
 * Supplier that reads the activity's default view-model factory at each call, not when the
 * supplier is built.
 */
package org.dalsano.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class YTDramaPlayerActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
	Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
