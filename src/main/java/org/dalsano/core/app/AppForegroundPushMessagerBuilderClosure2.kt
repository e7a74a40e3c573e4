package org.dalsano.core.app

import androidx.core.app.NotificationCompat
import org.quavitix.LauncherIconHelp
import org.quavitix.app.R
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr

/**
 * Unlike the push builders, this one uses the video playing channel name and the rv layout.
 */
internal object AppForegroundPushMessagerBuilderClosure2 : () -> NotificationCompat.Builder {
    override fun invoke(): NotificationCompat.Builder {
        return NotificationCompat.Builder(
            appCtx,
            appStr(R.string.notification_video_playing_channel_name)
        ).apply {
            priority = NotificationCompat.PRIORITY_HIGH
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setSmallIcon(LauncherIconHelp.currentLauncher().app_notification_res)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setAutoCancel(false)
            setOngoing(true)
            setCustomContentView(AppForegroundPushMessager.rv)
        }
    }
}
