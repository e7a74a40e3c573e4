package org.quavitix.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppReviewManager
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.ContentUtils
import org.dalsano.core.util.TimeUtil
import org.dalsano.drama.MainActivity
import org.dalsano.drama.TheaterHomeFragment
import org.dalsano.quavitix.artmoze.ArtmozeManger
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.ui.history.DramaHistoryActivity
import org.dalsano.shortdrama.ui.home.FollowsFragment
import org.dalsano.shortdrama.ui.info.InfoFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.time.Duration

/** The rules the home screens rest on: board paging, what the shelf and history list, who is asked to rate, the user card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HomeRulesTest {

    private fun openTab(menuId: Int): MainActivity {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertTrue(waitFor { tabs.menu.findItem(menuId) != null })
        tabs.selectedItemId = menuId
        return main
    }

    private inline fun <reified F : Fragment> MainActivity.fragment(): F? =
        fragments(supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

    /** The fragments of [fm] and, under each, those of its child fragment manager (pages a fragment hosts). */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun <T : View> views(root: View, type: Class<T>, id: Int): List<T> = when {
        root.id == id && type.isInstance(root) -> listOf(type.cast(root))
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), type, id) }
        else -> emptyList()
    }

    /** A pull (down to refresh, up to load more) as the user makes it: only where the layout allows it. */
    private fun SmartRefreshLayout.pull(loadMore: Boolean) {
        assertTrue(if (loadMore) autoLoadMore() else autoRefresh())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun aBoardLoadsItsNextPageOnLoadMoreUntilTheServerHasNoNext() {
        val main = openTab(R.id.app_menu_theater)
        assertTrue(waitFor { main.fragment<TheaterHomeFragment>() != null })
        // "Recommended" (page 9) serves two dramas a page out of three.
        val board = {
            views(main.window.decorView, RecyclerView::class.java, R.id.board_rv_content)
                .first { visibleTexts(it).let { t -> "Midnight Chef" in t && "Fresh this week" !in t } }
        }
        assertTrue(waitFor { runCatching { board().adapter?.itemCount == 2 }.getOrDefault(false) })
        val layout = board().parent as SmartRefreshLayout

        layout.pull(loadMore = true)
        assertTrue(waitFor { board().adapter?.itemCount == 3 })
        assertTrue(TestApp.backend.requests().any { it.path == "/shortdrama/play/dnl_9_3_2.json" })
        assertFalse(layout.autoLoadMore())
    }

    @Test
    fun aTagsTabListNodeCanBeSerialized() {
        val node = ArtmozeManger.createAramozeBean(JSONObject("""{"type": 10, "items": [{"title": "Love", "data": [{"id": 1, "title": "The Hidden Heir", "total_episodes": 3}]}]}"""))
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(node!!)
    }

    @Test
    fun theShelfListsOnlyFollowedDramasWhileTheBannerShowsTheLastWatched() {
        val now = System.currentTimeMillis() / 1000
        AccountManagerService.fav(UNovel().apply { id = "1"; title = "The Hidden Heir"; contentType = 0 })
        getAppDbV1().novelDao.insert(UNovel().apply { id = "2"; title = "Midnight Chef"; contentType = 0; lastTime = now + 60 })

        val main = openTab(R.id.app_menu_follow)
        assertTrue(waitFor { main.fragment<FollowsFragment>() != null })
        val binding = main.fragment<FollowsFragment>()!!.binding
        assertTrue(waitFor { "The Hidden Heir" in visibleTexts(binding.rvFragmentShelfBookshelf) })
        assertFalse("Midnight Chef" in visibleTexts(binding.rvFragmentShelfBookshelf))
        assertTrue(binding.recentlyPlaying.isShown)
        assertEquals("Midnight Chef", binding.recentlyPlaying.findViewById<TextView>(R.id.txt_title).text.toString())
    }

    @Test
    fun historyListsOnlyWatchedDramas() {
        val now = System.currentTimeMillis() / 1000
        val dao = getAppDbV1().novelDao
        dao.insert(UNovel().apply { id = "3"; title = "Return of the Sword Saint"; contentType = 0; lastTime = now })
        dao.insert(UNovel().apply { id = "2"; title = "Midnight Chef"; contentType = 0; lastTime = 0 })
        dao.insert(UNovel().apply { id = "s3n__n1"; title = "Letters from the Lighthouse"; contentType = 1; lastTime = now })

        val history = Robolectric.buildActivity(DramaHistoryActivity::class.java,
            DramaHistoryActivity.InstanceForHistory(RuntimeEnvironment.getApplication())).setup().get()
        val rows = { views(history.window.decorView, RecyclerView::class.java, R.id.novels_recycler_view).firstOrNull() }
        assertTrue(waitFor { (rows()?.childCount ?: 0) > 0 })
        val texts = history.visibleTexts()
        assertTrue(texts.contains("Return of the Sword Saint"))
        assertFalse(texts.contains("Midnight Chef") || texts.contains("Letters from the Lighthouse"))
    }

    @Test
    fun onlyAUserWhoWatchedEnoughIsAskedToRateAndNotAgainAfterRating() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val rateTitle = appStr(R.string.app_info_func_ratus)
        val meTitles = { main: MainActivity ->
            val functions = main.fragment<InfoFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rl_functions)
            assertTrue(waitFor { functions.childCount > 0 })
            functions to visibleTexts(functions)
        }

        AppSettings.instance.apply { userWatchEpisNum = 0; userTotalWatchTime = 0; userReviewState = false; userLastReviewTime = 0 }
        var main = openTab(R.id.app_menu_me)
        assertTrue(waitFor { main.fragment<InfoFragment>() != null })
        assertFalse(meTitles(main).second.contains(rateTitle))

        AppSettings.instance.userWatchEpisNum = raldeRexApp.appConfig.reviewWatchEpisNum
        main = openTab(R.id.app_menu_me)
        assertTrue(waitFor { main.fragment<InfoFragment>() != null })
        val (functions, titles) = meTitles(main)
        assertTrue(titles.contains(rateTitle))

        val rate = (0 until functions.childCount).map { functions.getChildAt(it) }
            .first { visibleTexts(it).contains(rateTitle) }
        rate.findViewById<View>(R.id.item_root).performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_review_now).performClick()
        val market: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market?.action)
        assertEquals("market", market?.data?.scheme)
        assertFalse(AppReviewManager.getNeedActiveUserReivew())
    }

    @Test
    fun rateNowOpensTheAppsOwnStorePage() {
        val main = openTab(R.id.app_menu_me)
        TipDialogUtil.showRateUsDialog(main, null)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_review_now).performClick()
        val market: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().packageName, market?.dataString)
    }

    @Test
    fun theRateDialogOpensWithItsOwnTextsWhenRemoteConfigHasNoRateConfig() {
        val main = openTab(R.id.app_menu_me)
        // A Remote Config with no value for rateConfig: getString answers "".
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>())
        try {
            TipDialogUtil.showRateUsDialog(main, null)
            assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
            val rateNow = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_review_now)
            assertEquals(appStr(R.string.rate_btn), rateNow.text.toString())
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.fb_remote_app_config)
        }
    }

    @Test
    fun pullingTheMeTabFetchesTheUserAtMostOnceIn15Seconds() {
        val main = openTab(R.id.app_menu_me)
        assertTrue(waitFor { main.fragment<InfoFragment>() != null })
        val info = main.fragment<InfoFragment>()!!
        val user = TestApp.backend.user(AccountManagerService.CURRENT_USER().uid)!!
        val shown = info.binding.tvDiamonds.text.toString()
        user.addProperty("diamonds", 4321)
        user.addProperty("vip", 1)
        user.addProperty("vip_expired", TimeUtil.getUTCTimeInSeconds() + 7 * 86400)
        val fetches = { TestApp.backend.requests().count { it.path == "/api/userinfov4x" } }
        val before = fetches()

        // The start fetched the user just now: a pull keeps the card as it is.
        info.binding.infoSmartRefreshLayout.pull(loadMore = false)
        waitFor(2) { false }
        assertEquals(before, fetches())
        assertEquals(shown, info.binding.tvDiamonds.text.toString())

        // (The app reads the wall clock.)
        val t0 = TimeUtil.getTimeInSeconds()
        waitFor(20) { TimeUtil.getTimeInSeconds() - t0 > 16 }
        info.binding.infoSmartRefreshLayout.pull(loadMore = false)
        assertTrue(waitFor { info.binding.tvDiamonds.text.toString() == ContentUtils.formatNumberToPrice(4321) })
        assertEquals(before + 1, fetches())
        assertEquals(appStr(R.string.vip_1), info.binding.tvVipStatus.text.toString())
        assertTrue(AccountManagerService.isVIP)
    }
}
