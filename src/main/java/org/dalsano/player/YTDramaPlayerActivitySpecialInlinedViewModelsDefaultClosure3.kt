package org.dalsano.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] produced by and resolved from the given [activity]. If the [extrasProducer] is
 * non-null and returns non-null, the [CreationExtras] are the result of calling its invoke.
 */
class YTDramaPlayerActivitySpecialInlinedViewModelsDefaultClosure3(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val activity: ComponentActivity
) : Function0<CreationExtras> {
	/**
	 * The producer is used when present and returning non-null; otherwise the activity's default
	 * extras apply.
	 */
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
