/*
 * No-argument callback that pauses the activity's video player; it does nothing when the binding
 * is null and swallows exceptions.
 */
package org.dalsano.player

import android.app.Dialog

internal class DramaPlayerActivityShowURecommendDramaDialogDialogClosure1x1(dlg: Dialog, val activity: DramaPlayerActivity) : () -> Unit {
    override fun invoke() {
        kotlin.runCatching {
            activity.binding?.videoPlayer?.onVideoPause()
        }
    }
}
