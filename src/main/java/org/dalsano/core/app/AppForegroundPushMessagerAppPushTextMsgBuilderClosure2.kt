package org.dalsano.core.app

import androidx.core.app.NotificationCompat
import org.quavitix.LauncherIconHelp
import org.quavitix.app.R
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr

/**
 * Builder for the plain text push layout, posted on the app push channel.
 */
internal object AppForegroundPushMessagerAppPushTextMsgBuilderClosure2 : () -> NotificationCompat.Builder {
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
            // Kept ongoing so the user cannot swipe it away; removal must go through an explicit
            // cancel.
            setOngoing(true)
            setCustomContentView(AppForegroundPushMessager.app_push_text_msg_rv)
        }
    }
}
