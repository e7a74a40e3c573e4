/*
 * Dialog callback that ignores the dialog and simply finishes the player activity.
 */
package org.dalsano.player

import android.content.DialogInterface

internal class YTDramaPlayerActivityShowPlayEndClosure1x2x2(private val activity: YTDramaPlayerActivity) : Function1<DialogInterface, Unit> {
	override fun invoke(dialog: DialogInterface) {
		activity.finish()
	}
}
