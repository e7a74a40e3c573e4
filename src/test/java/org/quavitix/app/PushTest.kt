package org.quavitix.app

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.ActivityHelp
import org.dalsano.core.app.AppNotificationReceiver
import org.dalsano.core.app.PushNoti
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.drama.MainActivity
import org.dalsano.drama.WelcomeActivity
import org.dalsano.drama.info.DramaDetailActivity
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.firebase.FcmRegistrationTokenService
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.toppush.PushDetailHelper
import org.jalbelia.outsea.core.Booster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J26 (push messages) and J27 (the keep-watching notification when the app goes to the background). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private fun id(res: Int) = app.resources.getInteger(res)

    @Before
    fun start() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        // ActivityHelp is a process-wide object: drop what earlier tests of this sandbox left in it.
        ActivityHelp.activities.clear()
        ActivityHelp.count = 0
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(FcmRegistrationTokenService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(*data)).build())

    @Test
    fun aRouteMessageOpensItsScreenOverMain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        push("msg_type" to "2", "push_data" to "ralderex://app/dramaDetail?dramaId=2")
        var next: Intent? = null
        assertTrue(waitFor(3) { shadowOf(main).nextStartedActivity?.also { next = it } != null })
        assertEquals(DramaDetailActivity::class.java.name, next?.component?.className)
        assertEquals("2", next?.getStringExtra("drama_id"))
    }

    @Test
    fun aPushInTheBackgroundIsANotificationWhoseBundleMainShowsAndOpens() {
        push("msg_type" to "3", "dialog" to "1", "title" to "New episodes", "msgb" to "Midnight Chef has new episodes.",
            "n_style" to "text", "okTitle" to "Watch", "push_data" to "ralderex://app/dramaDetail?dramaId=2")
        val posted = notifications.getNotification(id(R.integer.notification_app_push_channel_id))
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(WelcomeActivity::class.java.name, open.component?.className)

        // WelcomeActivity hands its extras to Main (InstanceWithPushData) once its start is through; here it stops
        // earlier, at the signature check (StartTest). Main takes the bundle as it builds its tabs: with no cached
        // theater config that is once the config has loaded, after this resume, so the dialog shows on the next one.
        val started = Robolectric.buildActivity(MainActivity::class.java, MainActivity.InstanceWithPushData(app, open.extras)).setup()
        val main = started.get()
        assertTrue(waitFor(20) { main.getAppConfigOk() })
        started.pause().resume()
        var dialog: Dialog? = null
        // Main's dialog, built on a theme wrapper of Main (Mains left by earlier tests of this sandbox show one too).
        val onMain = { d: Dialog -> d.isShowing && (d.context as ContextWrapper).baseContext === main }
        assertTrue(waitFor { ShadowDialog.getShownDialogs().find(onMain)?.also { dialog = it } != null })
        assertEquals(listOf("Midnight Chef has new episodes.", "Cancel", "Watch"), visibleTexts(dialog!!.window!!.decorView))
        dialog!!.findViewById<TextView>(R.id.tv_ok).performClick()
        var next: Intent? = null
        assertTrue(waitFor(3) { shadowOf(main).nextStartedActivity?.also { next = it } != null })
        assertEquals(DramaDetailActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aBundleHandedToMainAfterTheConfigLoadedKeepsItsDialogUntilAnswered() {
        push("msg_type" to "3", "dialog" to "1", "title" to "New episodes", "msgb" to "Midnight Chef has new episodes.",
            "n_style" to "text", "okTitle" to "Watch", "push_data" to "ralderex://app/dramaDetail?dramaId=2")
        val open = shadowOf(notifications.getNotification(id(R.integer.notification_app_push_channel_id)).contentIntent).savedIntent
        // The config has loaded (by a Main the user has left since), so the next Main takes the bundle as it is built
        // and shows the dialog in its first resume; on a first launch it opens on the theater tab, beside the Me tab.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(waitFor(20) { first.get().getAppConfigOk() })
        first.pause().stop().destroy()
        AppConfigHelper.firstJuChang = true
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.InstanceWithPushData(app, open.extras)).setup().get()
        val dialog = ShadowDialog.getShownDialogs().find { (it.context as ContextWrapper).baseContext === main }
        // Main's start refreshes the user (its subscription sync), which the Me tab hears: the dialog stays all the same.
        waitFor(3) { false }
        assertTrue(dialog!!.isShowing)
        assertEquals(listOf("Midnight Chef has new episodes.", "Cancel", "Watch"), visibleTexts(dialog.window!!.decorView))
    }

    @Test
    fun aRepeatedPushPostsANotificationNoBiggerThanTheFirst() {
        val size = { Parcel.obtain().run {
            notifications.getNotification(id(R.integer.notification_app_push_channel_id)).contentView.writeToParcel(this, 0)
            dataSize().also { recycle() } } }
        val msg = arrayOf("msg_type" to "3", "dialog" to "1", "title" to "New episodes", "msgb" to "Midnight Chef has new episodes.", "n_style" to "text")
        push(*msg)
        val first = size()
        push(*msg)
        assertEquals(first, size())
    }

    @Test
    fun aNoticeThatCannotBeCancelledClosesOnOkEvenIfItsLinkFails() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PushDetailHelper.showPushDialog(main, PushNoti().apply { body = "Write to us."; uriData = "mailto:help@example.com"; cancelable = false })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPushOfAnUnknownStyleIsDropped() {
        push("msg_type" to "3", "dialog" to "1", "title" to "t", "msgb" to "m", "n_style" to "fancy",
            "push_data" to "ralderex://app/dramaDetail?dramaId=2")
        assertNull(notifications.getNotification(id(R.integer.notification_app_push_channel_id)))
        assertNull(raldeRexApp.INSTANCE.cachePushNoti)
    }

    @Test
    fun aNewTokenGoesToTheBackend() {
        Robolectric.setupService(FcmRegistrationTokenService::class.java).onNewToken("fcm-token-42")
        assertTrue(waitFor { TestApp.backend.requests().any { it.path == "/api/firebaseTokenV1" && it.body.contains("fcm-token-42") } })
    }

    @Test
    fun goingToTheBackgroundPostsKeepWatchingAndItsCloseRemovesIt() {
        appDbV1.getNovelDao().insert(UNovel().apply {
            id = "apidrama__2"; title = "Midnight Chef"; contentType = 0; lastTime = System.currentTimeMillis() / 1000
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val keepWatching = id(R.integer.notification_video_playing_channel_id)
        assertTrue(waitFor(3) { notifications.getNotification(keepWatching) != null })

        app.sendBroadcast(Intent(AppNotificationReceiver.ACTION_CLOSE_NOTIFICATION).setClass(app, AppNotificationReceiver::class.java))
        assertTrue(waitFor(2) { notifications.getNotification(keepWatching) == null })
    }

    @Test
    fun aPushIdRouteStoresTheServedDetailForTheInAppDialogsAndAnUnknownIdNothing() {
        val stored = { appDbV1.pushDetailDao.allAvaliables(System.currentTimeMillis() / 1000) }
        assertTrue(UriHelper.openUri(app, "ralderex://app/pushId?id=d1", "push"))
        assertTrue(waitFor { stored().any { it.dataid == "d1" && it.uri == "ralderex://app/dramaDetail?dramaId=apidrama__2" } })
        val before = stored().size
        assertTrue(UriHelper.openUri(app, "ralderex://app/pushId?id=nope", "push"))
        waitFor(2) { false }
        assertEquals(before, stored().size)
    }

    @Test
    fun theServedPushDetailsLinkOpensADramaThatLoads() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(UriHelper.openUri(main, "ralderex://app/pushId?id=d1", "push"))
        var link: String? = null
        assertTrue(waitFor { appDbV1.pushDetailDao.allAvaliables(System.currentTimeMillis() / 1000).find { it.dataid == "d1" }?.uri?.also { link = it } != null })
        while (shadowOf(main).nextStartedActivity != null) Unit
        assertTrue(UriHelper.openUri(main, link!!, "push"))
        var next: Intent? = null
        assertTrue(waitFor(3) { shadowOf(main).nextStartedActivity?.also { next = it } != null })
        val detail = Robolectric.buildActivity(DramaDetailActivity::class.java, next).setup().get()
        assertTrue(waitFor { "Midnight Chef" in detail.visibleTexts() })
    }

    @Test
    fun aPushDetailWithACountdownStoresItsEventOnlyWhileItRuns() {
        val now = TimeUtil.getUTCTimeInSeconds()
        val detail = { id: String, end: Long ->
            "ralderex://app/pushDetail?data=" + Uri.encode(Booster.x1("""{"dataid":"$id","style":2,"adText":"Midnight Chef: the offer ends soon.",
                "okText":"Watch","uri":"ralderex://app/dramaDetail?dramaId=2","adImageDim":"","endTime":$end,"countDownFlag":1}"""))
        }
        val events = appDbV1.countDownEvtDao
        assertTrue(UriHelper.openUri(app, detail("cd-over", now - 1), "push"))
        assertTrue(waitFor { appDbV1.pushDetailDao.queryAllExpired(now).any { it.dataid == "cd-over" } })
        assertTrue(UriHelper.openUri(app, detail("cd-on", now + 3600), "push"))
        assertTrue(waitFor { events.getData("pushdetail_cd-on").isNotEmpty() })
        val event = events.getData("pushdetail_cd-on").single()
        assertEquals("Midnight Chef: the offer ends soon." to "ralderex://app/dramaDetail?dramaId=2", event.title to event.uri)
        assertTrue(events.getData("pushdetail_cd-over").isEmpty())
    }
}
