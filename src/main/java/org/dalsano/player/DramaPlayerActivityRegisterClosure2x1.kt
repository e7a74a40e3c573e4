/*
 * Handles the stopwatch-control broadcast by clicking the player's start icon and then refreshing
 * the picture-in-picture params.
 */
package org.dalsano.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import org.dalsano.core.extension.runOnUI

class DramaPlayerActivityRegisterClosure2x1(private val activity: DramaPlayerActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Null intents and any other action are ignored.
        if (intent == null || intent.action != "drama_play_status_stopwatch_control") {
            return
        }
        // Only control_type 1 proceeds; a missing extra reads as 0, so it is ignored.
        if (intent.getIntExtra("control_type", 0) != 1) {
            return
        }
        runOnUI {
            // Exceptions are swallowed, and nothing runs unless isSafeState returns true.
            runCatching { if (activity.isSafeState()) {
                activity.binding?.videoPlayer?.clickStartIcon()
                // On API 26 and above, the flag is false only for state 5, 7 or 0; a null or any
                // other state gives true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val state =activity.gSYVideoPlayer?.currentState
                    activity.updatePictureInPictureParams(
                        state != 5 &&
                                state != 7 &&
                                state != 0
                    )
                }
            } }
        }
    }
}
