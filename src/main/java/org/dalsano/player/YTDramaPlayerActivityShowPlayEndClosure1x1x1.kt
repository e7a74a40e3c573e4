/*
 * Dialog callback that finishes the player activity and then sends MSG_MAIN_TO_TAB_STORE with
 * argument 0 through MessageSender.
 */
package org.dalsano.player

import android.content.DialogInterface
import com.google.android.gms.internal.cast.MessageSender
import org.dalsano.core.app.APPMSG

class YTDramaPlayerActivityShowPlayEndClosure1x1x1(
    private val activity: YTDramaPlayerActivity
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        activity.finish()
        MessageSender.send(APPMSG.MSG_MAIN_TO_TAB_STORE, 0)
    }
}
