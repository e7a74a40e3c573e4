package org.quavitix.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.AppSettings
import org.dalsano.drama.MainActivity
import org.dalsano.drama.RedeemsActivity
import org.dalsano.drama.TheaterHomeFragment
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaSetSectionView1x_
import org.dalsano.quavitix.artmoze.cells.SegmentSectionTitleView
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.search.SearchActivity
import org.dalsano.shortdrama.ui.AboutActivity
import org.dalsano.shortdrama.ui.AppConfigActivity
import org.dalsano.shortdrama.ui.history.DramaHistoryActivity
import org.dalsano.shortdrama.ui.home.FollowsFragment
import org.dalsano.shortdrama.ui.home.VideoContextDialog
import org.dalsano.shortdrama.ui.info.InfoFragment
import org.dalsano.shortdrama.ui.store.ArtmozeDynamicListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screens as MainActivity's bottom tabs open them: J3 theater, J5 following, J14 Me, J16 history, J30 settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HomeScreensTest {

    private fun openTab(menuId: Int): MainActivity {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertTrue(waitFor(20) { tabs.menu.findItem(menuId) != null })
        tabs.selectedItemId = menuId
        return main
    }

    private inline fun <reified F : Fragment> MainActivity.fragment(): F? =
        fragments(supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

    /** The fragments of [fm] and, under each, those of its child fragment manager (pages a fragment hosts). */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun drainStarted() {
        while (nextStarted() != null) Unit
    }

    private fun <T : View> views(root: View, type: Class<T>, id: Int): List<T> = when {
        root.id == id && type.isInstance(root) -> listOf(type.cast(root))
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), type, id) }
        else -> emptyList()
    }

    @Test
    fun theaterTabListsTheServedDramasAndATapOpensThePlayer() {
        val main = openTab(R.id.app_menu_theater)
        assertTrue(waitFor { main.fragment<TheaterHomeFragment>() != null })
        val list = { views(main.window.decorView, RecyclerView::class.java, R.id.board_rv_content) }
        assertTrue(waitFor { list().any { (it.adapter?.itemCount ?: 0) > 0 && it.childCount > 0 } })
        assertTrue(TestApp.backend.requests().any { it.path == "/shortdrama/play/dnl_9_3_1.json" })
        assertTrue(main.visibleTexts().containsAll(listOf("Recommended", "New", "The Hidden Heir", "Midnight Chef")))
        // The "New" board opens with its section title and banner cells.
        assertTrue(waitFor { "Fresh this week" in main.visibleTexts() })
        assertTrue(views(main.window.decorView, View::class.java, R.id.banner_view).any { it.isShown })

        drainStarted()
        val first = views(main.window.decorView, View::class.java, R.id.drama_view)
            .first { (it.findViewById<TextView>(R.id.txt_title)).text == "The Hidden Heir" }
        first.performClick()
        val play = nextStarted()
        assertEquals(DramaPlayerActivity::class.java.name, play?.component?.className)
        assertEquals("apidrama__1", (AppParamUtils.pull(play!!.getStringExtra("drama_data")!!) as UDramaData).id)

        val home = main.fragment<TheaterHomeFragment>()!!
        home.requireView().findViewById<View>(R.id.iv_search).performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun theTheaterPagesGoWithTheTheaterTabsView() {
        val main = openTab(R.id.app_menu_theater)
        assertTrue(waitFor { main.fragment<ArtmozeDynamicListFragment>() != null })
        main.supportFragmentManager.beginTransaction().detach(main.fragment<TheaterHomeFragment>()!!).commitNow()
        assertTrue(fragments(main.supportFragmentManager).none { it is ArtmozeDynamicListFragment && it.view != null })
    }

    @Test
    fun aSectionOfOneDramaARowShowsItsDramas() {
        // The "Recommended" board, served with a dramaset section of style 9 at its head (not the pages of it that an
        // earlier test of this sandbox kept).
        TestApp.backend.setExtraBoardHeads(9, """[{"type": 3, "style": 9, "hyhCount": 3, "data": [
            {"id": 1, "title": "The Hidden Heir", "total_episodes": 3}, {"id": 2, "title": "Midnight Chef", "total_episodes": 2},
            {"id": 3, "title": "Return of the Sword Saint", "total_episodes": 2}]}]""")
        CacheHelper.clearCacheWithKeyPrefix(RuntimeEnvironment.getApplication(), "board_9_")
        try {
            val main = openTab(R.id.app_menu_theater)
            val section = { views(main.window.decorView, ArtmozeDramaSetSectionView1x_::class.java, R.id.drama_view).firstOrNull { it.isShown } }
            assertTrue(waitFor { section() != null })
            assertEquals(3, section()!!.viewBinding.llContainer.childCount)
            assertTrue(visibleTexts(section()!!).containsAll(listOf("The Hidden Heir", "Midnight Chef", "Return of the Sword Saint")))
        } finally {
            TestApp.backend.setExtraBoardHeads(9, null)
            CacheHelper.clearCacheWithKeyPrefix(RuntimeEnvironment.getApplication(), "board_9_")
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun rowsBoundAgainKeepTheirSpacingDramasAndFirstTab() {
        val dramas = (1..3).joinToString(prefix = "[", postfix = "]") { """{"id": $it, "title": "Drama $it", "total_episodes": 2}""" }
        TestApp.backend.setExtraBoardHeads(9, """[{"type": 12, "data": $dramas}, {"type": 13, "data": $dramas},
            {"type": 9, "items": [{"title": "Top"}]}, {"type": 8, "data": [{"title": "Hot", "data": $dramas}, {"title": "New", "data": $dramas}]}]""")
        CacheHelper.clearCacheWithKeyPrefix(RuntimeEnvironment.getApplication(), "board_9_")
        try {
            val main = openTab(R.id.app_menu_theater)
            val root = main.window.decorView
            val rows = { views(root, RecyclerView::class.java, R.id.container_view) + views(root, RecyclerView::class.java, R.id.rank_content_recylerview) }
            val tabs = { views(root, SegmentSectionTitleView::class.java, R.id.section_title_view) }
            assertTrue(waitFor { rows().size == 3 && tabs().size == 1 })
            views(root, RecyclerView::class.java, R.id.board_rv_content).forEach { it.adapter?.notifyDataSetChanged() }
            waitFor(1) { false }
            assertEquals(listOf(1, 1, 2), rows().map { it.itemDecorationCount })
            assertEquals(listOf(3, 3), rows().take(2).map { it.adapter!!.itemCount })
            assertTrue((tabs()[0].getChildAt(0) as RadioButton).isChecked)
        } finally {
            TestApp.backend.setExtraBoardHeads(9, null)
            CacheHelper.clearCacheWithKeyPrefix(RuntimeEnvironment.getApplication(), "board_9_")
        }
    }

    @Test
    fun followingAComingDramaOfTheNewsRecordsThatOneOnly() {
        // The "Recommended" board, served with two drama news nodes (dramas not yet online) at its head.
        TestApp.backend.setExtraBoardHeads(9, """[
            {"type": 5, "id": 81, "newsId": 801, "universalId": "u801", "title": "Coming: Storm Bride", "introduction": "A bride arrives with the typhoon.", "cover": "res://ic_default_cover"},
            {"type": 5, "id": 82, "newsId": 802, "universalId": "u802", "title": "Coming: Quiet Harbor", "introduction": "A lighthouse keeper's last season.", "cover": "res://ic_default_cover"}]""")
        CacheHelper.clearCacheWithKeyPrefix(RuntimeEnvironment.getApplication(), "board_9_")
        try {
            val main = openTab(R.id.app_menu_theater)
            val news = { title: String ->
                views(main.window.decorView, TextView::class.java, R.id.txt_title).firstOrNull { it.isShown && it.text.toString() == title }
                    ?.parent as? View
            }
            assertTrue(waitFor { news("Coming: Storm Bride") != null && news("Coming: Quiet Harbor") != null })
            news("Coming: Storm Bride")!!.findViewById<View>(R.id.btn_watch).performClick()
            val dao = getAppDbV1().dramasNewsDao
            assertEquals("u801", dao.data(801)?.universalId)
            assertNull(dao.data(802))
        } finally {
            TestApp.backend.setExtraBoardHeads(9, null)
            CacheHelper.clearCacheWithKeyPrefix(RuntimeEnvironment.getApplication(), "board_9_")
        }
    }

    @Test
    fun aFollowedDramaShowsOnTheFollowingTabAndUnfollowRemovesIt() {
        val main = openTab(R.id.app_menu_follow)
        assertTrue(waitFor { main.fragment<FollowsFragment>() != null })
        val shelf = main.fragment<FollowsFragment>()!!.binding.rvFragmentShelfBookshelf
        AccountManagerService.fav(UNovel().apply { id = "2"; title = "Midnight Chef"; contentType = 0 })
        val cell = { (0 until shelf.childCount).map { shelf.getChildAt(it) }.firstOrNull { "Midnight Chef" in visibleTexts(it) } }
        assertTrue(waitFor { cell() != null })
        val followed = shelf.adapter!!.itemCount

        cell()!!.performLongClick()
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("VideoContextDialog") != null })
        val dialog = main.supportFragmentManager.findFragmentByTag("VideoContextDialog") as VideoContextDialog
        dialog.requireDialog().findViewById<View>(R.id.txt_delete_book).performClick()
        assertTrue(waitFor { shelf.adapter?.itemCount == followed - 1 && cell() == null })
        assertFalse(getAppDbV1().novelDao.isFav("2") == true)
    }

    @Test
    fun meTabShowsTheServedUserAndItsItemsOpenTheirScreens() {
        val main = openTab(R.id.app_menu_me)
        assertTrue(waitFor { main.fragment<InfoFragment>() != null })
        val info = main.fragment<InfoFragment>()!!.requireView()
        // The start's account is the served visitor: its card shows the id and the sign-in choices.
        val me = AccountManagerService.CURRENT_USER()
        assertNotNull(TestApp.backend.user(me.uid))
        assertTrue(waitFor { info.findViewById<TextView>(R.id.tv_id).text.toString() == me.ID() && info.findViewById<View>(R.id.ll_user_login).isShown })

        val functions = info.findViewById<RecyclerView>(R.id.rl_functions)
        assertTrue(waitFor { functions.childCount > 0 })
        drainStarted()
        val opened = (0 until functions.childCount).mapNotNull {
            functions.getChildAt(it).findViewById<View>(R.id.item_root).performClick()
            waitFor(1) { false }
            nextStarted()?.component?.className
        }
        assertTrue(opened.toString(), opened.containsAll(listOf(
            RedeemsActivity::class.java.name, DramaHistoryActivity::class.java.name, AppConfigActivity::class.java.name)))
    }

    @Test
    fun aWatchedDramaShowsInHistoryAndOpensThePlayer() {
        getAppDbV1().novelDao.insert(UNovel().apply {
            id = "3"; title = "Return of the Sword Saint"; contentType = 0; lastTime = System.currentTimeMillis() / 1000
        })
        val history = Robolectric.buildActivity(DramaHistoryActivity::class.java,
            DramaHistoryActivity.InstanceForHistory(RuntimeEnvironment.getApplication())).setup().get()
        val rows = { views(history.window.decorView, RecyclerView::class.java, R.id.novels_recycler_view).firstOrNull() }
        assertTrue(waitFor { (rows()?.childCount ?: 0) > 0 })
        assertTrue(history.visibleTexts().contains("Return of the Sword Saint"))

        drainStarted()
        rows()!!.getChildAt(0).performClick()
        val play = nextStarted()
        assertEquals(DramaPlayerActivity::class.java.name, play?.component?.className)
    }

    @Test
    fun settingsSwitchChangesTheSettingItSetsAndAboutOpens() {
        val settings = Robolectric.buildActivity(AppConfigActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().first()
        val before = AppSettings.instance.showRecommendsWhenExitPlayer
        val switch = fragment.findPreference<androidx.preference.TwoStatePreference>("recommendsWhenExitPlayer")!!
        assertEquals(before, switch.isChecked)
        switch.performClick()
        assertEquals(!before, AppSettings.instance.showRecommendsWhenExitPlayer)
        assertEquals(!before, switch.isChecked)

        drainStarted()
        fragment.onPreferenceTreeClick(fragment.findPreference("about")!!)
        val about = nextStarted()!!
        assertEquals(AboutActivity::class.java.name, about.component?.className)
        val aboutScreen = Robolectric.buildActivity(AboutActivity::class.java, about).setup().get()
        assertTrue(aboutScreen.visibleTexts().contains(aboutScreen.getString(R.string.app_name)))
    }
}
