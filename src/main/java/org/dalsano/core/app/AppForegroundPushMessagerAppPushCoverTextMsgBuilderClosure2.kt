package org.dalsano.core.app

import androidx.core.app.NotificationCompat
import org.quavitix.LauncherIconHelp
import org.quavitix.app.R
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr

/**
 * Builder for the cover-text push layout; identical to the banner builder except for the custom
 * content view.
 */
internal object AppForegroundPushMessagerAppPushCoverTextMsgBuilderClosure2 : () -> NotificationCompat.Builder {
    override fun invoke(): NotificationCompat.Builder {
        return NotificationCompat.Builder(
            appCtx,
            appStr(R.string.notification_app_push_channel_name)
        ).apply {
            priority = NotificationCompat.PRIORITY_HIGH
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setSmallIcon(LauncherIconHelp.currentLauncher().app_notification_res)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setAutoCancel(false)
            // Ongoing with auto-cancel off: the notification stays until it is cancelled
            // explicitly.
            setOngoing(true)
            setCustomContentView(AppForegroundPushMessager.app_push_cover_text_msg_rv)
        }
    }
}
