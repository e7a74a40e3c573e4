package org.dalsano.core.app

import androidx.core.app.NotificationCompat
import org.quavitix.LauncherIconHelp
import org.quavitix.app.R
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr

/**
 * Builds the ongoing banner notification on the app push channel; each invoke returns a fresh
 * builder with a fresh content view.
 */
internal object AppForegroundPushMessagerAppPushBannerMsgBuilderClosure2 : () -> NotificationCompat.Builder {
    override fun invoke(): NotificationCompat.Builder {
        return NotificationCompat.Builder(
            appCtx,
            appStr(R.string.notification_app_push_channel_name)
        ).apply {
            priority = NotificationCompat.PRIORITY_HIGH
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setSmallIcon(LauncherIconHelp.currentLauncher().app_notification_res)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Not auto-cancelled and ongoing, so a tap or swipe does not remove it; only an
            // explicit cancel does.
            setAutoCancel(false)
            setOngoing(true)
            setCustomContentView(AppForegroundPushMessager.app_push_banner_msg_rv)
        }
    }
}
