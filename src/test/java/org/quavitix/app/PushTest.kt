package org.quavitix.app

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import org.dalsano.core.app.ActivityHelp
import org.dalsano.core.app.AppNotificationReceiver
import org.dalsano.core.web.UriHelper
import org.dalsano.drama.MainActivity
import org.dalsano.drama.WelcomeActivity
import org.dalsano.drama.info.DramaDetailActivity
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.firebase.FcmRegistrationTokenService
import org.dalsano.shortdrama.raldeRexApp
import org.junit.Assert.assertEquals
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
    fun aPushInTheBackgroundIsANotificationThatOpensWelcomeWithItsBundle() {
        push("msg_type" to "3", "dialog" to "1", "title" to "New episodes", "msgb" to "Midnight Chef has new episodes.",
            "n_style" to "text", "okTitle" to "Watch", "push_data" to "ralderex://app/dramaDetail?dramaId=2")
        val posted = notifications.getNotification(id(R.integer.notification_app_push_channel_id))
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(WelcomeActivity::class.java.name, open.component?.className)

        // The notification opens WelcomeActivity with the push bundle (the route and the dialog's texts).
        assertEquals("ralderex://app/dramaDetail?dramaId=2", open.getStringExtra("push_data"))
        assertEquals("Midnight Chef has new episodes.", open.getStringExtra("msgb"))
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
        assertTrue(waitFor { stored().any { it.dataid == "d1" && it.uri == "ralderex://app/dramaDetail?dramaId=2" } })
        val before = stored().size
        assertTrue(UriHelper.openUri(app, "ralderex://app/pushId?id=nope", "push"))
        waitFor(2) { false }
        assertEquals(before, stored().size)
    }
}
