package org.quavitix.app

import android.Manifest
import org.dalsano.core.app.AppSettings
import org.dalsano.core.web.UriHelper
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.view.View

/** The player's rules: a locked episode is not played without a purchase; a drama that can't be had offers a retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PlayerRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openPlayer(uri: String): DramaPlayerActivity {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(UriHelper.openUri(app, uri, "test"))
        waitFor(2) { false }
        return Robolectric.buildActivity(DramaPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun aLockedEpisodeIsNotSetUpWithoutAPurchase() {
        val player = openPlayer("ralderex://app/playerV1?id=apidrama__1&episode_id=103")
        val view = player.binding!!.videoPlayer
        // The episode is asked for, comes back without an address, and is kept as the place to resume.
        assertTrue(waitFor { getAppDbV1().novelDao.novel("apidrama__1")?.lastWatchEpisode?.episode_id == "103" })
        assertTrue(TestApp.backend.requests().any { it.path == "/api/play_idsV1" })
        assertFalse(view.playVideoModel?.url.orEmpty().endsWith("/media/1/103.m3u8"))
        assertTrue(TestApp.backend.requests().none { it.path == "/media/1/103.m3u8" })
    }

    @Test
    fun aDramaTheBackendDoesNotHaveShowsTheRetry() {
        val player = openPlayer("ralderex://app/playerV1?id=apidrama__77")
        val binding = player.binding!!
        assertTrue(waitFor { binding.btnRetry.isShown })
        assertTrue(TestApp.backend.requests().any { it.path == "/info/77.json" })
        assertTrue(binding.videoPlayer.playVideoModel == null)
    }

    @Test
    fun closingThePlayerAddsOnlyTheSessionToTheWatchTime() {
        AppSettings.instance.userTotalWatchTime = 0
        val opened = System.currentTimeMillis() / 1000
        assertTrue(waitFor { raldeRexApp.isPostInited })
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(UriHelper.openUri(app, "ralderex://app/playerV1?id=apidrama__1&episode_id=101", "test"))
        waitFor(2) { false }
        val controller = Robolectric.buildActivity(DramaPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(waitFor { controller.get().binding!!.videoPlayer.playVideoModel != null })
        controller.pause().stop().destroy()
        // The total grows by the session's seconds at most (sessions under 10 s add nothing).
        assertTrue(AppSettings.instance.userTotalWatchTime <= System.currentTimeMillis() / 1000 - opened)
    }

    @Test
    fun subtitlesSwitchOnWhileALockedEpisodeWaitsForItsPurchase() {
        val player = openPlayer("ralderex://app/playerV1?id=apidrama__1&episode_id=103")
        assertTrue(waitFor { getAppDbV1().novelDao.novel("apidrama__1")?.lastWatchEpisode?.episode_id == "103" })
        AppSettings.instance.showPlayerCCMode = false
        player.showPlayerCCSettingsDialog()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_switch_cc_mode).performClick()
        assertTrue(AppSettings.instance.showPlayerCCMode)
        assertTrue(player.binding!!.videoPlayer.binding.subTitleView.visibility == View.VISIBLE)
    }

    @Test
    fun aReportSendsTheChosenError() {
        val player = openPlayer("ralderex://app/playerV1?id=apidrama__1&episode_id=101")
        assertTrue(waitFor { player.binding!!.videoPlayer.playVideoModel?.episodeItem != null })
        player.showReportErrorDialog()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rb_check2).performClick()
        dialog.findViewById<View>(R.id.txt_ok).performClick()
        assertTrue(waitFor { TestApp.backend.requests().any { it.path == "/api/reportError" } })
    }
}
