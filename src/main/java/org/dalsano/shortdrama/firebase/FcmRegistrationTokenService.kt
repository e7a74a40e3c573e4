/*
 * Receives Firebase Cloud Messaging messages and turns them into in-app events, deep links or
 * system notifications, and passes new registration tokens to the application object.
 * onMessageReceived reads the message, builds a PushData or PushNoti, and hands notifications to
 * one of the two process methods. Those methods either post on LiveEventBus or park the item in
 * the application's cachePushNoti, depending on whether the main screen has launched. Items with
 * images are preloaded first and dispatched after a 30-second delay, and the launch state is read
 * again at that moment.
 */
package org.dalsano.shortdrama.firebase

import android.Manifest
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.ActivityHelp
import org.dalsano.core.app.AppForegroundPushMessager
import org.dalsano.core.app.PushNoti
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.mainHandler
import org.dalsano.core.extension.safeTrim
import org.dalsano.core.image.ImageLoader
import org.dalsano.shortdrama.cloud.PushData
import org.dalsano.shortdrama.raldeRexApp

class FcmRegistrationTokenService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        // A null notification means a data-only message, so every field comes from the data map.
        // The whole branch runs inside runCatching, so any exception drops the message silently.
        if (notification == null) {
            runCatching {

                val remoteData = remoteMessage.data

                // A missing msg_type becomes -1. A value that is not an integer, such as "abc",
                // falls back to MSG_TYPE_AUTO.
                val msg_type = runCatching {
                    (remoteData.getOrDefault("msg_type", "-1") ?: "").toInt()
                }.getOrElse { PushData.MSG_TYPE_AUTO }

                val push_data = remoteData.getOrDefault("push_data", "") ?: ""


                // The when has no else branch, so a type outside the listed constants produces no
                // event and no notification.
                when (msg_type) {
                    // Ad-id and URI messages only forward the raw push_data string on
                    // MSG_PUSH_DATA, tagged with their type; subscribers interpret the string.
                    PushData.MSG_TYPE_PUSH_AD_ID -> {
                        val pushData = PushData()
                        pushData.data = push_data
                        pushData.msg_type = PushData.MSG_TYPE_PUSH_AD_ID
                        LiveEventBus.get<PushData>(APPMSG.MSG_PUSH_DATA.toString()).post(pushData)
                    }
                    PushData.MSG_TYPE_URI -> {
                        val pushData = PushData()
                        pushData.data = push_data
                        pushData.msg_type = PushData.MSG_TYPE_URI
                        LiveEventBus.get<PushData>(APPMSG.MSG_PUSH_DATA.toString()).post(pushData)
                    }
                    PushData.MSG_TYPE_TEXT_ONLY,
                    PushData.MSG_TYPE_IMG_ONLY,
                    PushData.MSG_TYPE_TEXT_IMG,
                    PushData.MSG_TYPE_AUTO,
                    -> {
                        val title = remoteData.getOrDefault("title", "") ?: ""
                        val body = remoteData.getOrDefault("msgb", "") ?: ""
                        val cover = remoteData.getOrDefault("image", "") ?: ""
                        // An absent dialog key defaults to "0", which makes show_dialog true and
                        // sends the message down the deep-link branch below. Any other value, such
                        // as "1", leads to a notification.
                        val show_dialog = (remoteData.getOrDefault("dialog", "0") ?: "") == "0"
                        // Only the exact string "0" turns cancelable off; an absent key or any
                        // other value keeps it true.
                        val cancelable = (remoteData.getOrDefault("cancelable", "1") ?: "") != "0"
                        val okTitle = remoteData.getOrDefault("okTitle", "") ?: ""
                        val img_dim = remoteData.getOrDefault("img_dim", "-1") ?: ""
                        val n_style: String = remoteData.getOrDefault("n_style", "") ?: ""


                        if (!show_dialog) {
                            // A message with no title, no body and no image is dropped.
                            if (title.isNotEmpty() || body.isNotEmpty() || cover.isNotEmpty()) {
                                val pushData = PushNoti()
                                pushData.body = body
                                pushData.cover = cover
                                pushData.img_dim = img_dim
                                pushData.title = title
                                pushData.cancelable = cancelable
                                pushData.uriData = push_data
                                pushData.okTitle = okTitle
                                pushData.dialog_style = msg_type
                                pushData.n_style =n_style
                                // The cover is passed again as the image argument, so
                                // processPushNotifcation sees the same URL as both cover and style
                                // image.
                                processPushNotifcation(pushData, title, body, cover,  n_style)
                            }
                        } else {
                            // push_data is stored on the application as the deep link, and
                            // listeners are signalled through MSG_DLINK_EVT with a constant 0 as
                            // the payload.
                            runCatching {
                                Uri.parse(push_data)
                            }.onSuccess { uriValue ->
                                raldeRexApp.getINSTANCE().deeplink = uriValue
                                LiveEventBus.get<Int>(APPMSG.MSG_DLINK_EVT.toString()).post(0)
                            }
                        }
                    }
                }
            }
        } else {
            val title = notification.title ?: ""
            val body = notification.body ?: ""
            val cover = notification.imageUrl?.toString() ?: ""
            // Unlike the data-only branch, a missing dialog key reads as "" here. That makes
            // show_dialog false, so the message becomes a notification unless dialog is exactly
            // "0".
            val show_dialog = (remoteMessage.data["dialog"] ?: "") == "0"
            val push_data = remoteMessage.data["push_data"] ?: ""
            val cancelable = (remoteMessage.data["cancelable"] ?: "") != "0"
            val okTitle = remoteMessage.data["okTitle"] ?: ""
            val img_dim = remoteMessage.data["img_dim"] ?: ""
            // A missing msg_type becomes "" here and fails toInt, so the style falls back to
            // MSG_TYPE_AUTO rather than -1.
            var dialog_style = runCatching {
                (remoteMessage.data["msg_type"] ?: "").toInt()
            }.getOrElse { PushData.MSG_TYPE_AUTO }
            val b_cover = remoteMessage.data["image"] ?: ""

            if(!show_dialog){
                val pushData = PushNoti()
                pushData.body = remoteMessage.data["msgb"] ?: ""
                // The notification body fills in for a missing msgb only when the notification has
                // no image. For example, an imageUrl with msgb absent leaves the body empty.
                if(cover.isEmpty())
                {
                    if(pushData.body.isNullOrEmpty())
                    {
                        pushData.body = body
                    }
                }
                // The data map's image key overrides the notification's imageUrl.
                pushData.cover =  if(b_cover.isEmpty()) cover else b_cover
                pushData.img_dim = img_dim
                pushData.title = remoteMessage.data["title"] ?: ""
                if(pushData.title.isNullOrEmpty())
                {
                    pushData.title = title
                }
                pushData.cancelable = cancelable
                pushData.uriData = push_data
                pushData.okTitle = okTitle
                pushData.dialog_style = dialog_style
                // An empty n_style goes to processNotifcation, which has no system-notification
                // path.
                pushData.n_style =""
                processNotifcation(pushData)
            }
            else{
                runCatching {
                    Uri.parse(push_data)
                }.onSuccess { uriValue ->
                    raldeRexApp.getINSTANCE().deeplink = uriValue
                    LiveEventBus.get<Int>(APPMSG.MSG_DLINK_EVT.toString()).post(0)
                }
            }



        }
    }

    /**
     * Token delivery errors are swallowed. Application must be raldeRexApp or the cast fails
     * silently.
     */
    override fun onNewToken(token: String) {
        runCatching {
            (application as raldeRexApp).notifyFCMTokenChanged(token)
        }
    }

    /**
     * Dispatches a notification without any style handling. With no cover it is posted or cached
     * at once; otherwise the cover is preloaded and the same decision is made 30 seconds later.
     */
    fun processNotifcation(
        pushNoti: PushNoti
    ){
        val cover = pushNoti.cover ?:""
        if(cover.isEmpty()){
            val isLaunched = raldeRexApp.getINSTANCE().isMainLaunched
            if(!isLaunched){
                raldeRexApp.getINSTANCE().cachePushNoti = pushNoti
            }
            else {
                LiveEventBus.get<PushNoti>(APPMSG.MSG_PUSH_NOTICATION.toString()).post(pushNoti);
            }
        }
        else{
            ImageLoader.preload(appCtx, cover)
            // give the cover image time to load before dispatching
            mainHandler.postDelayed({
                // isMainLaunched is read when the delayed block runs, not when the message
                // arrived, so a launch during the wait leads to a direct post.
                val isLaunched = raldeRexApp.getINSTANCE().isMainLaunched
                if(!isLaunched){
                    raldeRexApp.getINSTANCE().cachePushNoti = pushNoti
                }
                else{
                    LiveEventBus.get<PushNoti>(APPMSG.MSG_PUSH_NOTICATION.toString()).post(pushNoti);
                }
            },
                30 * 1000
            )
        }
    }

    /**
     * Checks the message against its n_style, preloads the images it needs, and then shows a
     * system notification, posts an in-app event or caches the item. noti_title, noti_msg and
     * noti_image feed only the system notification; pushNoti is what gets posted or cached.
     */
    fun processPushNotifcation(
        pushNoti: PushNoti,
        noti_title : String?,
        noti_msg : String?,
        noti_image : String?,
        n_style:String
    ){
        val cover =  pushNoti.cover ?: ""
        val noti_image = noti_image ?: ""
        // The set keeps insertion order, and the same URL given as cover and as style image is
        // preloaded only once.
        val list = LinkedHashSet<String>()
        if(cover.isNotEmpty()){
            list.add(cover)
        }
        // Each known style has its own requirements: cover_text needs non-blank text and an image,
        // banner needs an image, and text needs a message. An unknown style such as "big" is
        // dropped by the final else.
        if (n_style== "" || n_style == "none"){
            // no extra image to preload
        }
        else if (n_style== "cover_text")
        {
            if(safeTrim(noti_msg).isNullOrEmpty())
            {
                return
            }
            if(safeTrim(noti_image).isNullOrEmpty())
            {
                return
            }
            list.add(noti_image)
        }
        else if(n_style=="banner")
        {
            if(safeTrim(noti_image).isNullOrEmpty())
            {
                return
            }
            list.add(noti_image)
        }
        else if(n_style=="text")
        {
            if(safeTrim(noti_msg).isNullOrEmpty())
            {
                return
            }
        }
        else{
            return
        }
        // The list is non-empty whenever the cover is, so this effectively tests for a missing
        // cover. A banner image without a cover still takes this immediate path, with no preload.
        if(cover.isEmpty() || list.isEmpty())
        {
            // A system notification is shown only when there is a real style, POST_NOTIFICATIONS
            // is granted, the app is in the background and the main screen has not launched. If
            // any check fails, control falls through to the post-or-cache step below.
            if(n_style !="" && n_style != "none"&& XXPermissions.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)
                && ActivityHelp.isInBackground
            )
            {
                val isLaunched = raldeRexApp.getINSTANCE().isMainLaunched
                if(!isLaunched){
                    val bundle = pushNoti.toBundle()
                    val ret = AppForegroundPushMessager.showPushMessage(appCtx, noti_title, noti_msg, noti_image, n_style, bundle)
                    // When showPushMessage reports failure, the item is cached so it is still
                    // available later.
                    if(!ret) {
                        raldeRexApp.getINSTANCE().cachePushNoti = pushNoti
                    }
                    return
                }
            }

            // If the main screen is up, the item goes out as an in-app event on
            // MSG_PUSH_NOTICATION; otherwise it waits in cachePushNoti.
            val isLaunched = raldeRexApp.getINSTANCE().isMainLaunched
            if(!isLaunched){
                raldeRexApp.getINSTANCE().cachePushNoti = pushNoti
            }
            else {
                LiveEventBus.get<PushNoti>(APPMSG.MSG_PUSH_NOTICATION.toString()).post(pushNoti);
            }
        }
        else{
            list.forEach { str->
                ImageLoader.preload(appCtx, str)
            }
            // All checks, including background state and permission, run again after the 30-second
            // delay, since either may have changed while the images loaded.
            mainHandler.postDelayed({
                if(n_style !="" && n_style != "none"&&XXPermissions.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)
                    && ActivityHelp.isInBackground)
                {
                    val isLaunched = raldeRexApp.getINSTANCE().isMainLaunched
                    if(!isLaunched){
                        val bundle = pushNoti.toBundle()
                        val ret = AppForegroundPushMessager.showPushMessage(appCtx, noti_title, noti_msg, noti_image, n_style, bundle)
                        if(!ret) {
                            raldeRexApp.getINSTANCE().cachePushNoti = pushNoti
                        }
                        // This exits only the delayed block and skips the post-or-cache step.
                        return@postDelayed
                    }

                }

                val isLaunched = raldeRexApp.getINSTANCE().isMainLaunched
                if(!isLaunched){
                    raldeRexApp.getINSTANCE().cachePushNoti = pushNoti
                }
                else {
                    LiveEventBus.get<PushNoti>(APPMSG.MSG_PUSH_NOTICATION.toString()).post(pushNoti);
                }
            },  30 * 1000)

        }

    }

}
