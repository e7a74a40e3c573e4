package org.dalsano.core.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AppNotificationReceiver : BroadcastReceiver() {
    companion object {
        const val ACTION_CLOSE_NOTIFICATION = "org.quavitix.app.ACTION_CLOSE_NOTIFICATION"
        const val ACTION_UPDATE_RECENTLY_PLAYING_NOTIFICATION = "org.quavitix.app.ACTION_UPDATE_RECENTLY_PLAYING_NOTIFICATION"
    }

    /**
     * Handles the close and refresh actions sent to the foreground notification; any other action
     * is ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_CLOSE_NOTIFICATION) {
            // Failures while stopping are swallowed so a close tap never crashes the receiver.
            runCatching {
                AppForegroundPushMessager.stopNotification(context)
            }
        } else if (intent.action == ACTION_UPDATE_RECENTLY_PLAYING_NOTIFICATION) {
            AppForegroundPushMessager.showNotification(context)
        }
    }
}
