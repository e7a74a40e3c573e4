/*
 * Posts two kinds of custom-layout notifications: a card for the drama last played, read from the
 * local database, and server-driven push messages laid out as text, banner or cover with text.
 * Both public entry points check POST_NOTIFICATIONS first. They then take a fresh RemoteViews,
 * point the shared builder for that layout at it, set a tap PendingIntent, the current time and
 * the launcher's small icon, build, and only then fill the views. Covers and banners load
 * asynchronously through Glide into a NotificationTarget that holds the built notification and the
 * same integer id passed to NotificationManager.notify, so the loaded bitmap is reposted over the
 * notification already on screen. The card and push messages use two different id resources, so
 * each kind replaces only its own earlier notification.
 */
package org.dalsano.core.app

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.app.core.qmui.QMUIDeviceHelper
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.NotificationTarget
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import java.util.Date

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.quavitix.LauncherIconHelp
import org.quavitix.app.R
import org.dalsano.core.extension.appCtx as coreAppCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.safeTrim
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.DateFormatUtil
import org.dalsano.core.util.Utils
import org.dalsano.drama.WelcomeActivity
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.db.lastWatchEpisodeTitle
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.dbv1.UNovel

import splitties.init.appCtx

/**
 * Holds one lazily created NotificationCompat.Builder per layout, which every call reconfigures;
 * each notification gets a fresh RemoteViews, as a shared one would keep every earlier call's
 * actions and bitmaps and grow without end.
 */
object AppForegroundPushMessager {

    /**
     * Every read builds a new RemoteViews, so two reads in one call give two unrelated views; each
     * method reads once into a local and fills that same instance.
     */
    val rv get() = RemoteViews("org.cc.quavitix.shortdrama", R.layout.remoteview_recentlyplaying_notification_content)
    internal val app_push_text_msg_rv get() = RemoteViews("org.cc.quavitix.shortdrama", R.layout.remoteview_app_push_msg_text_notifcation_content)
    internal val app_push_banner_msg_rv get() = RemoteViews("org.cc.quavitix.shortdrama", R.layout.remoteview_app_push_msg_banner_notifcation_content)
    internal val app_push_cover_text_msg_rv get() = RemoteViews("org.cc.quavitix.shortdrama", R.layout.remoteview_app_push_msg_cover_text_notifcation_content)

    /**
     * lazy with an initializer object uses synchronized creation, so at most one builder per
     * layout exists, and every later call reuses and overwrites it.
     */
    private val builder_delegate = lazy(AppForegroundPushMessagerBuilderClosure2)
    private val app_push_text_msg_builder_delegate = lazy(AppForegroundPushMessagerAppPushTextMsgBuilderClosure2)
    private val app_push_banner_msg_builder_delegate = lazy(AppForegroundPushMessagerAppPushBannerMsgBuilderClosure2)
    private val app_push_cover_text_msg_builder_delegate = lazy(AppForegroundPushMessagerAppPushCoverTextMsgBuilderClosure2)

    /**
     * Unlike the three push builders, this one is public; since the instance is reused, anything
     * set on it and not reset by createNotification carries into every later recently-playing
     * card.
     */
    val builder: NotificationCompat.Builder
        get() = builder_delegate.value
    private val app_push_text_msg_builder: NotificationCompat.Builder
        get() = app_push_text_msg_builder_delegate.value

    private val app_push_banner_msg_builder: NotificationCompat.Builder
        get() = app_push_banner_msg_builder_delegate.value

    private val app_push_cover_text_msg_builder: NotificationCompat.Builder
        get() = app_push_cover_text_msg_builder_delegate.value

    private fun cancelUpdateNotificaion() {
    }


    /**
     * Returns null when recentlyPlaying finds nothing, so showNotification posts nothing;
     * otherwise builds the card, fills it, and starts the cover load that reposts under the
     * video-playing id.
     */
    @SuppressLint("MissingPermission")
    private fun createNotification(context: Context): Notification? {
        // run is inline, so the returns inside it leave createNotification itself.
        run {
            val novel = appDbV1.novelDao.recentlyPlaying() ?: return null
            val r = rv
            // newPlayPendingIntent can return null, in which case the card is posted with no
            // content intent.
            val newNotification = builder.setCustomContentView(r).setContentIntent(newPlayPendingIntent(context, novel))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(LauncherIconHelp.currentLauncher().app_notification_res)
                    .build()
            // The branches are exclusive: Xiaomi gets zero padding on layout_ntf, Vivo hides
            // ll_top, and any other device keeps the layout as inflated.
            if (QMUIDeviceHelper.isXiaomi()) {
                r.setViewPadding(R.id.layout_ntf,0, 0, 0, 0)
            } else if (QMUIDeviceHelper.isVivo()) {
                r.setViewVisibility(R.id.ll_top, View.GONE)
            }
            r.setTextViewText(R.id.tv_app_name, appStr(LauncherIconHelp.currentLauncher().app_name_res))
            r.setImageViewResource(R.id.iv_round_logo, LauncherIconHelp.currentLauncher().app_round_logo)

            // recently_watching is used as a format string with one argument, the episode title
            // read through lastWatchEpisodeTitle.
            r.setTextViewText(R.id.tv_progress, String.format(context.getString(R.string.recently_watching),
                                    novel.lastWatchEpisodeTitle))
            r.setTextViewText(R.id.tv_title, novel.title ?: "")
            // lastTime is multiplied by 1000 because Date takes milliseconds, so it is stored in
            // seconds; for example 1,700,000,000 becomes 1,700,000,000,000 ms before
            // formatDateWithAgoFormat turns it into text.
            r.setTextViewText(
                                R.id.tv_time,
                                DateFormatUtil.formatDateWithAgoFormat(Date(novel.lastTime * 1000))
                            )

            // The close broadcast carries the same id the card is notified under, so
            // AppNotificationReceiver receives the id of this card.
            r.setOnClickPendingIntent(R.id.iv_close, newClosePendingIntent(context, appCtx.resources.getInteger(
                                    R.integer.notification_video_playing_channel_id )))

            // A null cover_url becomes an empty string before formatImageUrl; corners are rounded
            // by 4 dp and ic_default_cover is the placeholder.
            val requestBuilder = ImageLoader
                    .loadBitmap(context, Utils.formatImageUrl(novel.cover_url ?: ""))
                    .apply {
                        dontAnimate()
                        transform(
                            RoundedCornersTransformation(
                                4.dp,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    }
                    .placeholder(R.drawable.ic_default_cover) as RequestBuilder<Bitmap>
            // When the bitmap is ready, NotificationTarget sets it on iv_cover in this same
            // RemoteViews and calls notify with the video-playing id and a null tag, replacing the
            // card showNotification posted. Size comes from the cover dimension resources.
            requestBuilder
                    .into(
                        NotificationTarget(
                            context,
                            appCtx.resources.getDimensionPixelOffset(R.dimen.notification_cover_width),
                            appCtx.resources.getDimensionPixelOffset(R.dimen.notification_cover_height),
                            R.id.iv_cover,
                            r,
                            newNotification,
                            appCtx.resources.getInteger(R.integer.notification_video_playing_channel_id),
                            null
                        )
                    )
            // Returned as soon as the load is started; the cover reaches the screen through the
            // target's own notify, not through this return value.
            return newNotification
        }
    }


    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means every call yields the same broadcast
     * PendingIntent, with its notificationId extra overwritten by the latest id.
     */
    private fun newClosePendingIntent(context: Context, id: Int): PendingIntent {
        val intent = Intent(context, AppNotificationReceiver::class.java)
        intent.setAction("org.quavitix.app.ACTION_CLOSE_NOTIFICATION")
        intent.putExtra("notificationId", id)
        // From Android 12 a PendingIntent must declare its mutability or creation throws, so
        // FLAG_MUTABLE is added on S and later; older versions get FLAG_UPDATE_CURRENT alone. The
        // two builders below follow the same rule.
        val pendingIntent = PendingIntent.getBroadcast(context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or (PendingIntent.FLAG_MUTABLE) else PendingIntent.FLAG_UPDATE_CURRENT)
        return pendingIntent

    }

    /**
     * Returns null when OpenDataUtil.playVideo gives no intent for the drama; "push" is passed
     * through to it as given.
     */
    private fun newPlayPendingIntent(context: Context, drama: UNovel): PendingIntent? {
        val intent = OpenDataUtil.playVideo(context, drama,"push")?:return null
        // Assigning rather than adding discards any flags playVideo had set and leaves only
        // FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntent = PendingIntent.getActivity(context,
            1,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or (PendingIntent.FLAG_MUTABLE) else PendingIntent.FLAG_UPDATE_CURRENT)
        return pendingIntent
    }

    /**
     * The context argument is used only for the permission check; the card is built with the
     * application context. Without the permission, nothing is read from the database or posted.
     */
    fun showNotification(context: Context) {
        cancelUpdateNotificaion()
        if (!XXPermissions.isGranted(context, Permission.POST_NOTIFICATIONS)) return
        // Notifying under the video-playing id replaces any card already shown, so repeated calls
        // keep a single card.
        createNotification(coreAppCtx)?.let {
            (appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(appCtx.resources.getInteger(R.integer.notification_video_playing_channel_id), it)
        }
    }

    /**
     * Returns true only when a notification was built and handed to NotificationManager. It
     * returns false on empty input, on a missing permission, or when the chosen style lacks its
     * required fields.
     */
    fun showPushMessage(context: Context,noti_title:String?,noti_msg:String?, noti_image:String?, n_style: String, bundle: Bundle? = null): Boolean {
        // noti_title?.isEmpty() != false is true for both null and empty, so this early return
        // needs all three of title, message and image to be null or empty. For example, a null
        // title, an empty message and image "x" pass on to the style checks.
        if(noti_title?.isEmpty() != false && noti_msg?.isEmpty() != false && noti_image.isNullOrEmpty()) return false
        if (!XXPermissions.isGranted(context, Permission.POST_NOTIFICATIONS)) return false
        // A null message becomes empty here, so createAppPushNotification never sees null text,
        // only empty text.
        createAppPushNotification(coreAppCtx,noti_title,noti_msg ?: "",noti_image,n_style,bundle)?.let {
            (appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(appCtx.resources.getInteger(R.integer.notification_app_push_channel_id), it)
            // let is inline, so this returns true from showPushMessage; the false below is reached
            // only when creation returned null.
            return true
        }
        return false
    }

    /**
     * Every push style opens WelcomeActivity built from the push bundle, which may be null;
     * request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
     */
    private fun newAppPushPendingIntent(context: Context, bundle: Bundle?): PendingIntent {
        val intent = WelcomeActivity.Instance(context,bundle).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val pendingIntent = PendingIntent.getActivity(context,
            1,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or (PendingIntent.FLAG_MUTABLE) else PendingIntent.FLAG_UPDATE_CURRENT)
        return pendingIntent
    }

    /**
     * Chooses a layout by n_style and returns null when that layout's required field is empty.
     * "text" and any unknown style need a message, "banner" needs an image, and "cover_text" needs
     * either one. Each style has its own RemoteViews and builder, but the caller posts all of them
     * under one app-push id, so a new push of any style replaces the previous one.
     */
    private fun createAppPushNotification(context: Context,noti_title:String?,noti_msg:String,noti_image:String?, n_style: String, bundle: Bundle?): Notification? {
        when(n_style){
            "text" ->{
                if(noti_msg.isNullOrEmpty()) return null
                val r = app_push_text_msg_rv
                val newNotification = app_push_text_msg_builder.setCustomContentView(r).setContentIntent(newAppPushPendingIntent(context, bundle))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(LauncherIconHelp.currentLauncher().app_notification_res)
                    .build()
                if (QMUIDeviceHelper.isXiaomi()) {
                    r.setViewPadding(R.id.layout_ntf,0, 0, 0, 0)
                } else if (QMUIDeviceHelper.isVivo()) {
                    r.setViewVisibility(R.id.ll_top, View.GONE)
                }
                r.setTextViewText(R.id.tv_app_name, appStr(LauncherIconHelp.currentLauncher().app_name_res))
                r.setImageViewResource(R.id.iv_round_logo, LauncherIconHelp.currentLauncher().app_round_logo)
                r.setTextViewText(R.id.tv_content,AndroidP.fromHtml(noti_msg))
                r.setTextViewText(R.id.tv_content,AndroidP.fromHtml(noti_msg))
                // A null title counts as empty, so tv_title is hidden rather than shown blank.
                val title = noti_title ?: ""
                if(title.safeTrim().isNullOrEmpty()){
                    r.setViewVisibility(R.id.tv_title, View.GONE)
                }else{
                    r.setViewVisibility(R.id.tv_title, View.VISIBLE)
                    r.setTextViewText(R.id.tv_title, title)
                }

                // Permission is checked again right before returning; if it was revoked after
                // showPushMessage checked, null is returned and the caller posts nothing.
                if (ContextCompat.checkSelfPermission(context, Permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    return null
                }
                return newNotification
            }
            "banner" ->{
                val image = noti_image ?: ""
                val title = noti_title ?: ""
                // Banner requires only an image; the title is optional and no message text is set
                // for this layout.
                if(image.isNullOrEmpty()) return null
                val r = app_push_banner_msg_rv
                val newNotification = app_push_banner_msg_builder.setCustomContentView(r).setContentIntent(newAppPushPendingIntent(context, bundle))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(LauncherIconHelp.currentLauncher().app_notification_res)
                    .build()
                if (QMUIDeviceHelper.isXiaomi()) {
                    r.setViewPadding(R.id.layout_ntf,0, 0, 0, 0)
                } else if (QMUIDeviceHelper.isVivo()) {
                    r.setViewVisibility(R.id.ll_top, View.GONE)
                }
                r.setTextViewText(R.id.tv_app_name, appStr(LauncherIconHelp.currentLauncher().app_name_res))
                r.setImageViewResource(R.id.iv_round_logo, LauncherIconHelp.currentLauncher().app_round_logo)

                if(title.safeTrim().isNullOrEmpty()){
                    r.setViewVisibility(R.id.tv_title, View.GONE)
                }else{
                    r.setViewVisibility(R.id.tv_title, View.VISIBLE)
                    r.setTextViewText(R.id.tv_title, title)
                }

                // Banner uses default_banner as its placeholder, yet takes its size from the same
                // cover dimensions as the other layouts.
                val requestBuilder = ImageLoader
                    .loadBitmap(context, Utils.formatImageUrl(image))
                    .apply {
                        dontAnimate()
                        transform(
                            RoundedCornersTransformation(
                                4.dp,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    }
                    .placeholder(R.drawable.default_banner) as RequestBuilder<Bitmap>

                // The target reposts under the app-push id, matching the id showPushMessage
                // notifies with, so the loaded banner updates the push already shown.
                requestBuilder.into(
                        NotificationTarget(
                            context,
                            appCtx.resources.getDimensionPixelOffset(R.dimen.notification_cover_width),
                            appCtx.resources.getDimensionPixelOffset(R.dimen.notification_cover_height),
                            R.id.iv_banner,
                            r,
                            newNotification,
                            appCtx.resources.getInteger(R.integer.notification_app_push_channel_id),
                            null
                        )
                    )

                if (ContextCompat.checkSelfPermission(context, Permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    return null
                }
                return newNotification
            }
            "cover_text" ->{
                val image = noti_image ?: ""
                val title = noti_title ?: ""
                // Only both empty is rejected. With a message and no image, the empty string still
                // goes to formatImageUrl and a load is requested.
                if(noti_msg.isNullOrEmpty() && image.isNullOrEmpty()) return null
                val r = app_push_cover_text_msg_rv
                val newNotification = app_push_cover_text_msg_builder.setCustomContentView(r).setContentIntent(newAppPushPendingIntent(context, bundle))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(LauncherIconHelp.currentLauncher().app_notification_res)
                    .build()
                if (QMUIDeviceHelper.isXiaomi()) {
                    r.setViewPadding(R.id.layout_ntf,0, 0, 0, 0)
                } else if (QMUIDeviceHelper.isVivo()) {
                    r.setViewVisibility(R.id.ll_top, View.GONE)
                }
                r.setTextViewText(R.id.tv_app_name, appStr(LauncherIconHelp.currentLauncher().app_name_res))
                r.setImageViewResource(R.id.iv_round_logo, LauncherIconHelp.currentLauncher().app_round_logo)
                // An empty message reaches fromHtml here when only an image was given.
                r.setTextViewText(R.id.tv_content,AndroidP.fromHtml(noti_msg))

                if(title.safeTrim().isNullOrEmpty()){
                    r.setViewVisibility(R.id.tv_title, View.GONE)
                }else{
                    r.setViewVisibility(R.id.tv_title, View.VISIBLE)
                    r.setTextViewText(R.id.tv_title, title)
                }

              val requestBuilder = ImageLoader
                    .loadBitmap(context, Utils.formatImageUrl(image))
                    .apply {
                        dontAnimate()
                        transform(
                            RoundedCornersTransformation(
                                4.dp,
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    }
                    .placeholder(R.drawable.ic_default_cover) as RequestBuilder<Bitmap>

                // As with the banner, the loaded cover is reposted under the app-push id into
                // iv_cover.
                requestBuilder
                    .into(
                        NotificationTarget(
                            context,
                            appCtx.resources.getDimensionPixelOffset(R.dimen.notification_cover_width),
                            appCtx.resources.getDimensionPixelOffset(R.dimen.notification_cover_height),
                            R.id.iv_cover,
                            r,
                            newNotification,
                            appCtx.resources.getInteger(R.integer.notification_app_push_channel_id),
                            null
                        )
                    )
                if (ContextCompat.checkSelfPermission(context, Permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    return null
                }

                return newNotification
            }
            else ->{
                // any other style falls back to the plain text layout
                if(noti_msg.isNullOrEmpty()) return null
                // This branch builds the same view as "text", so a style spelled differently, such
                // as "Text", still needs a non-empty message.
                val title = noti_title ?: ""
                val r = app_push_text_msg_rv
                val newNotification = app_push_text_msg_builder.setCustomContentView(r).setContentIntent(newAppPushPendingIntent(context, bundle))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(LauncherIconHelp.currentLauncher().app_notification_res)
                    .build()
                if (QMUIDeviceHelper.isXiaomi()) {
                    r.setViewPadding(R.id.layout_ntf,0, 0, 0, 0)
                } else if (QMUIDeviceHelper.isVivo()) {
                    r.setViewVisibility(R.id.ll_top, View.GONE)
                }
                r.setTextViewText(R.id.tv_app_name, appStr(LauncherIconHelp.currentLauncher().app_name_res))
                r.setImageViewResource(R.id.iv_round_logo, LauncherIconHelp.currentLauncher().app_round_logo)
                r.setTextViewText(R.id.tv_content,AndroidP.fromHtml(noti_msg))
                if(title.safeTrim().isNullOrEmpty()){
                    r.setViewVisibility(R.id.tv_title, View.GONE)
                }else{
                    r.setViewVisibility(R.id.tv_title, View.VISIBLE)
                    r.setTextViewText(R.id.tv_title, title)
                }

                if (ContextCompat.checkSelfPermission(context, Permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    return null
                }
                return newNotification
            }
        }
    }

    /**
     * Cancels only the id showNotification posts under, so app-push notifications stay. Any
     * Throwable from the service lookup or cancel is caught and ignored, and the call continues.
     */
    fun stopNotification(context: Context) {
        try {
            (appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(appCtx.resources.getInteger(R.integer.notification_video_playing_channel_id))
        } catch (th: Throwable) {
        }
        cancelUpdateNotificaion()
    }


}
