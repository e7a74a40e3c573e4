/*
 * Dialog callback that finishes the activity and then calls postEvent with the store-tab message
 * and 0.
 */
package org.dalsano.player

import android.content.DialogInterface
import com.google.android.gms.internal.cast.postEvent
import org.dalsano.core.app.APPMSG

internal class YTDramaPlayerActivityShowPlayEndClosure1x3x1(private val activity: YTDramaPlayerActivity) : Function1<DialogInterface, Unit> {
	override fun invoke(dialog: DialogInterface) {
		activity.finish()
		postEvent(APPMSG.MSG_MAIN_TO_TAB_STORE, 0)
	}
}
