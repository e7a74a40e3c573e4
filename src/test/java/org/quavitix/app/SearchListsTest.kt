package org.quavitix.app

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.search.SearchActivity
import org.dalsano.shortdrama.ui.DynamicNodesListActivity
import org.dalsano.shortdrama.ui.UDramaListActivity
import org.dalsano.shortdrama.ui.app.ranking.RankActivity
import org.dalsano.shortdrama.ui.app.ranking.RankChildContentFragment
import org.dalsano.shortdrama.ui.app.ranking.RankFragment
import org.dalsano.shortdrama.ui.store.ArtmozeDynamicNodeContentFragment
import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J11 (search), J17 (rankings) and J19 (config lists and node pages), each opened the way the program opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SearchListsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun started() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
    }

    @Test
    fun searchListsTheMatchingDramasAndKeepsTheWord() {
        // The theater's search bar opens the search screen with an empty key.
        val search = Robolectric.buildActivity(SearchActivity::class.java,
            SearchActivity.instance(app, "", 0, "homePage")).setup().get()
        val hotWords = search.findViewById<RecyclerView>(R.id.search_recycler_view)
        assertTrue(waitFor { (hotWords.adapter?.itemCount ?: 0) > 0 })

        search.findViewById<TextView>(R.id.tv_input).text = "Chef"
        search.findViewById<View>(R.id.tv_op).performClick()
        val results = shadowOf(search).nextStartedActivity
        assertEquals(UDramaListActivity::class.java.name, results.component?.className)
        assertEquals("Chef", getAppDbV1().searchHistoryDao.all(0).firstOrNull()?.key)

        val list = Robolectric.buildActivity(UDramaListActivity::class.java, results).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.ss_list_recyle_view)
        assertTrue(waitFor { rv.adapter?.itemCount == 1 })
        assertTrue(waitFor { list.visibleTexts().contains("Midnight Chef") })
        assertTrue(TestApp.backend.requests().any { it.path == "/api/searchV1" && it.query.contains("q=Chef") })
    }

    @Test
    fun theKeyboardsSearchKeySearches() {
        val search = Robolectric.buildActivity(SearchActivity::class.java,
            SearchActivity.instance(app, "", 0, "homePage")).setup().get()
        val input = search.findViewById<TextView>(R.id.tv_input)
        input.text = "Chef"
        // The on-screen keyboard sends its action with no key event.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(UDramaListActivity::class.java.name, shadowOf(search).nextStartedActivity?.component?.className)
    }

    @Test
    fun aSearchLinkListsTheMatchingDramasOfTheDefaultModuleSites() {
        // No sites named: the link searches the module engines fengyun and dramastar, not the config's.
        fun calls(path: String) = TestApp.backend.requests().count { it.path == path }
        val before = listOf("/module/fengyun/search", "/module/dramastar/search", "/module/volcano/search", "/api/searchV1").map { calls(it) }
        val list = open("/search?q=Storm", UDramaListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.ss_list_recyle_view)
        assertTrue(waitFor { rv.adapter?.itemCount == 2 })
        assertTrue(waitFor { list.visibleTexts().containsAll(listOf("Storm Bride", "Storm Chaser")) })
        assertEquals(listOf(before[0] + 1, before[1] + 1, before[2], before[3]),
            listOf("/module/fengyun/search", "/module/dramastar/search", "/module/volcano/search", "/api/searchV1").map { calls(it) })
    }

    @Test
    fun aNewSearchReachingTheOpenListShowsOnlyItsOwnResults() {
        val link = { q: String ->
            assertTrue(UriHelper.openUri(app, "${app.getString(R.string.app_scheme)}://${app.getString(R.string.app_host)}/search?q=$q", "test"))
            shadowOf(app).nextStartedActivity
        }
        val controller = Robolectric.buildActivity(UDramaListActivity::class.java, link("Storm")).setup()
        val list = controller.get()
        val rv = list.findViewById<RecyclerView>(R.id.ss_list_recyle_view)
        assertTrue(waitFor { rv.adapter?.itemCount == 2 && list.visibleTexts().contains("Storm Chaser") })

        // The result list is opened with CLEAR_TOP, so the next search reaches this running list.
        controller.newIntent(link("Harbor"))
        assertTrue(waitFor { list.visibleTexts().contains("Quiet Harbor") })
        assertEquals(1, rv.adapter?.itemCount)
        assertFalse(list.visibleTexts().contains("Storm Chaser"))
    }

    @Test
    fun rankingPageListsItsEntries() {
        val rank = open("/mainRank?version=1&path=rank/drama_rank.json", RankActivity::class.java)
        val entries = rank.findViewById<RecyclerView>(R.id.rank_content_recylerview)
        assertTrue(waitFor { entries?.isShown == true && entries.adapter?.itemCount == 1 })
        assertTrue(waitFor { rank.visibleTexts().containsAll(listOf("Volcano Hot", "Harbor Lights")) })
        assertTrue(TestApp.backend.requests().any { it.path == "/module/volcano/ranking" })
    }

    @Test
    fun aRankingsNextPageIsInsertedAfterItsRows() {
        val child = rankPage(open("/mainRank?version=1&path=rank/drama_rank.json", RankActivity::class.java))
        val rows = child.binding.rankContentRecylerview
        // "New" lists lists/new_1.json (two dramas), then lists/new_2.json (one).
        child.binding.ranktypeRecylerview.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(waitFor { rows.adapter?.itemCount == 2 })
        var inserted = 0
        rows.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        child.binding.rankContentSmartRefreshLayout.autoLoadMore()
        assertTrue(waitFor { rows.adapter?.itemCount == 3 })
        assertEquals(1, inserted)
    }

    @Test
    fun aRankingsTypesAreListedOnceWhenItsViewIsRebuilt() {
        val child = rankPage(open("/mainRank?version=1&path=rank/drama_rank.json", RankActivity::class.java))
        // What the page adapter does to a page it leaves and comes back to.
        child.parentFragmentManager.beginTransaction().detach(child).commitNow()
        child.parentFragmentManager.beginTransaction().attach(child).commitNow()
        assertEquals(2, child.binding.ranktypeRecylerview.adapter?.itemCount)
    }

    @Test
    fun dataListPagesToItsNextPage() {
        val config = """{"listId":"new","modelId":"s3d","action":"list","uri":"","title":"New",""" +
            """"startPage":{"querys":{"path":"lists/new_1.json"},"headers":{}}}"""
        val list = open("/dataList?data=" + Uri.encode(config), UDramaListActivity::class.java) as UDramaListActivity
        val rv = list.findViewById<RecyclerView>(R.id.ss_list_recyle_view)
        assertTrue(waitFor { rv.adapter?.itemCount == 2 })
        // What the list's load-more listener runs.
        list.fetchData()
        assertTrue(waitFor { rv.adapter?.itemCount == 3 })
        assertTrue(TestApp.backend.requests().any { it.path == "/lists/new_2.json" })
    }

    @Test
    fun nodePageListsItsBoard() {
        val page = Uri.encode("""{"pageId":9,"version":3,"title":"Recommended"}""")
        val nodes = open("/dyNodesPage?data=$page", DynamicNodesListActivity::class.java)
        val rv = nodes.findViewById<RecyclerView>(R.id.board_rv_content)
        assertTrue(waitFor { rv?.adapter?.itemCount == 2 })
        assertTrue(waitFor { nodes.visibleTexts().containsAll(listOf("Recommended", "The Hidden Heir")) })
        // What the board's load-more listener runs: the page after the one the last load left.
        val board = nodes.supportFragmentManager.fragments.filterIsInstance<ArtmozeDynamicNodeContentFragment>().single()
        ArtmozeDynamicNodeContentFragment.onLoadMore(board, AmozeDynamicNodesContentFragmentBinding.bind(board.requireView()), null)
        assertTrue(waitFor { rv?.adapter?.itemCount == 3 })
    }

    /** The first page of a ranking screen, once its rank types are listed. */
    private fun rankPage(rank: FragmentActivity): RankChildContentFragment {
        var page: RankChildContentFragment? = null
        assertTrue(waitFor {
            page = rank.supportFragmentManager.fragments.filterIsInstance<RankFragment>().firstOrNull()?.childFragmentManager
                ?.fragments?.filterIsInstance<RankChildContentFragment>()?.firstOrNull { it.index == 0 && it.view != null }
            (page?.binding?.ranktypeRecylerview?.adapter?.itemCount ?: 0) > 0
        })
        return page!!
    }

    /** Opens an app link through UriHelper and starts the screen it asks for. */
    private fun open(route: String, expected: Class<out FragmentActivity>): FragmentActivity {
        val uri = "${app.getString(R.string.app_scheme)}://${app.getString(R.string.app_host)}$route"
        assertTrue(UriHelper.openUri(app, uri, "test"))
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(expected.name, intent.component?.className)
        return Robolectric.buildActivity(expected, intent).setup().get()
    }
}
