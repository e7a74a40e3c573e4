package org.quavitix.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.WindowManager
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import java.net.URLEncoder
import java.time.Duration
import org.dalsano.player.YTDramaPlayerActivity
import org.dalsano.core.web.UriHelper
import org.dalsano.drama.info.DramaDetailActivity
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J6 (detail), J7 (player), J9 (picture in picture), J10 (YouTube dramas), from the app's own launch paths. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PlayerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens [uri] as a push or a web page would (UriHelper), and returns the intent the program started. */
    private fun openUri(uri: String): Intent {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        // A user who allowed notifications: the player asks for the permission otherwise before it loads.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(UriHelper.openUri(app, uri, "test"))
        waitFor(2) { false }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun detailShowsTheServedDrama() {
        val intent = openUri("ralderex://app/dramaDetail?dramaId=apidrama__1&from=home")
        assertEquals(DramaDetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(DramaDetailActivity::class.java, intent).setup().get()
        assertTrue(waitFor { detail.visibleTexts().any { it.contains("The Hidden Heir") } })
        assertTrue(TestApp.backend.requests().any { it.path == "/info/1.json" })
    }

    @Test
    fun pullingTheDetailLoadsTheDramaAgainAndEndsTheRefresh() {
        val intent = openUri("ralderex://app/dramaDetail?dramaId=apidrama__1&from=home")
        val detail = Robolectric.buildActivity(DramaDetailActivity::class.java, intent).setup().get()
        assertTrue(waitFor { detail.visibleTexts().any { it.contains("The Hidden Heir") } })
        val loads = { TestApp.backend.requests().count { it.path == "/info/1.json" } }
        val before = loads()
        val layout = detail.binding!!.vContent
        // A pull as the user makes it: the layout's animations run on the main looper's clock.
        assertTrue(layout.autoRefresh())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(waitFor { loads() > before })
        assertTrue(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            layout.state == RefreshState.None
        })
    }

    @Test
    fun playerSetsUpTheFirstEpisodeAndCompletionMovesToTheNext() {
        val intent = openUri("ralderex://app/playerV1?id=apidrama__1&episode_id=101")
        assertEquals(DramaPlayerActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(DramaPlayerActivity::class.java, intent).setup()
        val player = controller.get()
        val view = player.binding!!.videoPlayer
        assertTrue(waitFor { view.playVideoModel?.url?.endsWith("/media/1/101.m3u8") == true })
        // The end of the media, as the engine reports it.
        view.onAutoCompletion()
        assertTrue(waitFor { view.playVideoModel?.url?.endsWith("/media/1/102.m3u8") == true })
        controller.pause()
        // The play record keeps the index of the episode playing (the second: index 1).
        assertTrue(waitFor { getAppDbV1().playInfoDao.data("apidrama__1")?.playChapterIndex == 1 })
        assertEquals("102", getAppDbV1().novelDao.novel("apidrama__1")?.lastWatchEpisode?.episode_id)
    }

    @Test
    fun pictureInPictureFromThePlayerButtonAndItsActionDrivesThePlayer() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val intent = openUri("ralderex://app/playerV1?id=apidrama__1&episode_id=101")
        val player = Robolectric.buildActivity(DramaPlayerActivity::class.java, intent).setup().get()
        val view = player.binding!!.videoPlayer
        // The served stream is HLS, which the player here can't open: the episode ends in the error state.
        assertTrue(waitFor { view.playVideoModel != null && view.currentState == GSYBaseVideoPlayer.CURRENT_STATE_ERROR })

        // Picture in picture is open to every user while the config names this version for review
        // (else to VIP users only).
        raldeRexApp.appConfig.reviewVercode = 25051208
        view.btnPiP.performClick()
        assertTrue(waitFor { player.isInPictureInPictureMode })

        // The window's play action goes to the player's receiver, which starts the failed episode again.
        val loads = TestApp.backend.requests().count { it.path == "/api/play_idsV1" }
        player.updatePictureInPictureParams(false).actions.single().actionIntent.send()
        assertTrue(waitFor { TestApp.backend.requests().count { it.path == "/api/play_idsV1" } > loads })
    }

    @Test
    fun aYouTubeDramaOpensItsPlayerWithTheEpisodesVideoId() {
        val param = URLEncoder.encode("{\"source_drama_id\":\"yt_pl900\"}", "UTF-8")
        val intent = openUri("ralderex://app/playerV1?id=apidrama__900&param=$param")
        assertEquals(YTDramaPlayerActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(YTDramaPlayerActivity::class.java, intent).setup().get()
        val view = player.binding!!.videoPlayer
        assertTrue(waitFor { view.playVideoModel?.ytVideoId == "qsLantern01" })
        assertTrue(player.visibleTexts().any { it.contains("Lanterns over Quay Street") })
    }

    @Test
    fun aYouTubeDramasLandscapeEpisodeMenuOpensAtTheRightEdgeWithinTheScreen() {
        val param = URLEncoder.encode("{\"source_drama_id\":\"yt_pl900\"}", "UTF-8")
        val controller = Robolectric.buildActivity(YTDramaPlayerActivity::class.java, openUri("ralderex://app/playerV1?id=apidrama__900&param=$param")).setup()
        val view = controller.get().binding!!.videoPlayer
        assertTrue(waitFor { view.playVideoModel != null })
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        view.binding.llDramaInfo.performClick()
        val popup = controller.get().showingPopUp!!
        val screen = app.resources.displayMetrics
        assertEquals(screen.widthPixels, (popup.contentView.rootView.layoutParams as WindowManager.LayoutParams).x + popup.width)
        assertTrue(popup.height <= screen.heightPixels)
    }

    @Test
    fun aYouTubeDramaListedOnAPageOpensItsPlayer() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        // A theater page's drama node, as the backend stand-in serves it (nodePage), tapped as its cell opens it.
        val node = JSONObject("""{"id": 900, "title": "Lanterns over Quay Street", "total_episodes": 2, "cover_url": "", "source_drama_id": "yt_pl900"}""")
        assertTrue(UriHelper.openDrama(app, UDramaData.parseDrama(node)!!, "home"))
        assertEquals(YTDramaPlayerActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
