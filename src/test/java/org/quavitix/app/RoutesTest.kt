package org.quavitix.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppReviewManager
import org.dalsano.core.app.AppSettings
import org.dalsano.core.web.UriHelper
import org.dalsano.drama.MainActivity
import org.dalsano.drama.info.DramaDetailActivity
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.ui.info.AuthUiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J25 (the app-scheme router) and J29 (share), from MainActivity, where the program's links are opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RoutesTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(2) { false }
        while (shadowOf(main).nextStartedActivity != null) { }
    }

    private fun started(): Intent? {
        var next: Intent? = null
        waitFor(3) { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun openLoginRouteOpensTheSignInScreen() {
        assertTrue(UriHelper.openUri(main, "ralderex://app/openLogin", "test"))
        assertEquals(AuthUiActivity::class.java.name, started()?.component?.className)
    }

    @Test
    fun dramaDetailRouteOpensTheDramaWithItsId() {
        assertTrue(UriHelper.openUri(main, "ralderex://app/dramaDetail?dramaId=2&from=push", "test"))
        val next = started()
        assertEquals(DramaDetailActivity::class.java.name, next?.component?.className)
        assertEquals("2", next?.getStringExtra("drama_id"))
    }

    @Test
    fun anUnknownRouteDoesNothing() {
        assertFalse(UriHelper.openUri(main, "ralderex://app/noSuchRoute?x=1", "test"))
        assertNull(started())
    }

    @Test
    fun dramaDetailWithoutAnIdOpensNothingAndSaysSo() {
        assertTrue(UriHelper.openUri(main, "ralderex://app/dramaDetail", "test"))
        assertNull(started())
        assertEquals(main.getString(R.string.open_uri_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDramaRewardDialogsPlayButtonOpensThatDramasPlayer() {
        assertTrue(UriHelper.openUri(main, "ralderex://app/rewardsDrama?n=2&dramaId=apidrama__1&title=Chef&dlg=1", "test"))
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.btn_ok)?.isShown == true } == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        val next = started()
        assertEquals(DramaPlayerActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun shareAppRouteSharesTheServedTemplateText() {
        assertTrue(UriHelper.openUri(main, "ralderex://app/openShareApp", "test"))
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.shareRecyclerView)?.adapter != null })
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.shareRecyclerView)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1000)
        val other = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { v -> visibleTexts(v).contains(main.getString(R.string.system_share)) }
        other.performClick()
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        @Suppress("DEPRECATION")
        val send = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        val text = send?.getStringExtra(Intent.EXTRA_TEXT) ?: ""
        assertTrue(text, text.contains("Watch short dramas with me"))
        assertTrue(text, text.contains("templateId=1"))
        assertNotNull(TestApp.backend.requests().firstOrNull { it.path.contains("app_share_template_en.json") })
    }

    @Test
    fun theShareTemplateIsFetchedOnceThenReadFromTheCache() {
        val fetches = { TestApp.backend.requests().count { it.path.contains("app_share_template_") } }
        val before = fetches()
        repeat(2) {
            assertTrue(UriHelper.openUri(main, "ralderex://app/openShareApp", "test"))
            assertTrue(waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<RecyclerView>(R.id.shareRecyclerView) != null } == true })
            ShadowDialog.getLatestDialog().dismiss()
        }
        assertEquals(before + 1, fetches())
    }

    @Test
    fun rateUsAsksOnlyAUserWhoWatchedEnough() {
        val rateDialog = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_review_now) != null } }
        AppSettings.instance.apply { userWatchEpisNum = 0; userTotalWatchTime = 0; userReviewState = false; userLastReviewTime = 0 }
        assertTrue(waitFor { !AccountManagerService.userHasReview })
        assertTrue(UriHelper.openUri(main, "ralderex://app/rateUs", "test"))
        waitFor(1) { false }
        assertFalse(rateDialog())

        AppSettings.instance.userWatchEpisNum = raldeRexApp.appConfig.reviewWatchEpisNum
        assertTrue(AppReviewManager.getNeedActiveUserReivew())
        assertTrue(UriHelper.openUri(main, "ralderex://app/rateUs", "test"))
        assertTrue(waitFor { rateDialog() })
    }

    /** With its dialog the refresh reads the user even right after another read, and says whether it could. */
    @Test
    fun updateUserInfoWithItsDialogReadsTheUserAtOnceAndSaysWhetherItCould() {
        assertTrue(waitFor { TestApp.backend.user(AccountManagerService.CURRENT_USER().uid) != null })
        val user = TestApp.backend.user(AccountManagerService.CURRENT_USER().uid)!!
        user.addProperty("diamonds", 4321)
        assertTrue(UriHelper.openUri(main, "ralderex://app/updateUserInfo?dlg=1", "test"))
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.download_data_to_clouding_success) })
        assertEquals(4321, AccountManagerService.CURRENT_USER().diamonds)

        // Read again at once (a plain refresh would wait 15 s and keep the user it has): this time the backend fails.
        TestApp.backend.refuse("/api/userinfov4x", 500)
        try {
            assertTrue(UriHelper.openUri(main, "ralderex://app/updateUserInfo?dlg=1", "test"))
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.download_data_to_clouding_failed) })
        } finally {
            TestApp.backend.clearRefusals()
        }
        assertEquals(4321, AccountManagerService.CURRENT_USER().diamonds)
    }
}
