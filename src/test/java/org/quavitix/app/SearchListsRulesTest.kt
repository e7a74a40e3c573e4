package org.quavitix.app

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.dbv1.SearchHistoryRecord
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.search.SearchActivity
import org.dalsano.shortdrama.ui.UDramaListActivity
import org.dalsano.shortdrama.ui.app.ranking.RankActivity
import org.dalsano.shortdrama.ui.search.SearchHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The rules and error paths under search, rankings and config lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SearchListsRulesTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun started() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
    }

    private fun link(route: String) = "${app.getString(R.string.app_scheme)}://${app.getString(R.string.app_host)}$route"

    private fun searchCalls() = TestApp.backend.requests().count { it.path == "/api/searchV1" }

    @Test
    fun anEmptyOrOneLetterQuerySearchesNothing() {
        val search = Robolectric.buildActivity(SearchActivity::class.java,
            SearchActivity.instance(app, "", 0, "homePage")).setup().get()
        val input = search.findViewById<TextView>(R.id.tv_input)
        val submit = search.findViewById<View>(R.id.tv_op)
        val refused = app.getString(R.string.search_book_key_invalid_tip)

        submit.performClick()
        assertEquals(refused, ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        input.text = "a"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the quick-click guard
        submit.performClick()
        assertEquals(refused, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(search).nextStartedActivity)
        assertTrue(getAppDbV1().searchHistoryDao.all(0).none { it.key == "a" || it.key.isEmpty() })

        // A search link without a query opens the result list, which asks no engine.
        val before = searchCalls()
        assertTrue(UriHelper.openUri(app, link("/search?q=&t=0"), "test"))
        val intent = shadowOf(app).nextStartedActivity
        val list = Robolectric.buildActivity(UDramaListActivity::class.java, intent).setup().get()
        assertTrue(waitFor { list.visibleTexts().contains(app.getString(R.string.no_content)) })
        assertEquals(before, searchCalls())
    }

    @Test
    fun historyShowsTheScreensOwnWordsSearchesATappedOneAndClearsOnlyThem() {
        val dao = getAppDbV1().searchHistoryDao
        dao.clear(0)
        dao.clear(1)
        dao.insertOrUpdate(SearchHistoryRecord().apply { key = "Chef"; contentType = 0; posttime = 1 })
        dao.insertOrUpdate(SearchHistoryRecord().apply { key = "Saint"; contentType = 1; posttime = 2 })
        val search = Robolectric.buildActivity(SearchActivity::class.java,
            SearchActivity.instance(app, "", 0, "homePage")).setup().get()
        val history = search.findViewById<ViewGroup>(R.id.item_search_history_view)
        assertEquals(listOf("Chef"), visibleTexts(history))

        (history.getChildAt(0) as TextView).performClick()
        val results = shadowOf(search).nextStartedActivity
        assertEquals("Chef", results.getStringExtra("data"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.findViewById<View>(R.id.iv_delete).performClick()
        assertTrue(dao.all(0).isEmpty())
        assertEquals(listOf("Saint"), dao.all(1).map { it.key })
        assertEquals(0, history.childCount)
    }

    @Test
    fun hotWordsComeFromTheApiWhenTheConfigTurnsS3Off() {
        assertTrue(waitFor { raldeRexApp.appConfig.searchConfigs[0]?.sites?.size == 2 })
        fun calls(part: String) = TestApp.backend.requests().count { it.path.contains(part) }
        val (api, s3) = calls("/api/searchRecommendsV1") to calls("search_recommends_")
        raldeRexApp.appConfig.s3Api = false
        try {
            val search = Robolectric.buildActivity(SearchActivity::class.java,
                SearchActivity.instance(app, "", 0, "homePage")).setup().get()
            val hotWords = search.findViewById<RecyclerView>(R.id.search_recycler_view)
            assertTrue(waitFor { (hotWords.adapter?.itemCount ?: 0) > 0 })
            assertEquals(api + 1, calls("/api/searchRecommendsV1"))
            assertEquals(s3, calls("search_recommends_"))
        } finally {
            raldeRexApp.appConfig.s3Api = true
        }
    }

    @Test
    fun searchMergesItsEnginesInSiteOrderAndPagesEachOnItsOwn() {
        // The served config names the API and one module engine for dramas.
        assertTrue(waitFor { raldeRexApp.appConfig.searchConfigs[0]?.sites?.size == 2 })
        val helper = SearchHelper().apply { init("ar", 0) }
        assertEquals(setOf("apidrama", "volcano"), helper.searchSites)

        val first = runBlocking { helper.search(this) }
        // The module engine's site comes first among the drama services, then the API's hits.
        assertEquals(listOf("Harbor Lights", "The Hidden Heir", "Midnight Chef"), first.dataList.map { it.title })
        assertTrue(first.hasMore)
        assertEquals("2", helper.searchQueryParams["volcano"]?.querys?.get("page"))
        assertEquals("2", helper.searchQueryParams["apidrama"]?.querys?.get("offset"))

        val second = runBlocking { helper.search(this) }
        assertTrue(second.dataList.isEmpty())
        assertFalse(second.hasMore)
        assertTrue(helper.searchQueryParams.isEmpty())
        assertTrue(TestApp.backend.requests().any { it.path == "/api/searchV1" && it.query.contains("f=2") })
    }

    @Test
    fun aSearchLinkNamingSitesSearchesOnlyThose() {
        // "Harbor" matches a volcano drama and a fengyun one; the link names volcano alone.
        fun calls(path: String) = TestApp.backend.requests().count { it.path == path }
        val before = listOf("/module/volcano/search", "/module/fengyun/search", "/api/searchV1").map { calls(it) }
        assertTrue(UriHelper.openUri(app, link("/search?q=Harbor&t=0&sites=volcano"), "test"))
        val list = Robolectric.buildActivity(UDramaListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.ss_list_recyle_view)
        assertTrue(waitFor { rv.adapter?.itemCount == 1 })
        assertTrue(waitFor { list.visibleTexts().contains("Harbor Lights") })
        assertFalse(list.visibleTexts().contains("Quiet Harbor"))
        assertEquals(listOf(before[0] + 1, before[1], before[2]),
            listOf("/module/volcano/search", "/module/fengyun/search", "/api/searchV1").map { calls(it) })
    }

    @Test
    fun aNovelSearchListsTheBooksOfTheNovelModules() {
        assertTrue(waitFor { raldeRexApp.appConfig.searchConfigs[1]?.sites?.any { it.id == "bxg" } == true })
        val search = Robolectric.buildActivity(SearchActivity::class.java,
            SearchActivity.instance(app, "", 1, "homePage")).setup().get()
        search.findViewById<TextView>(R.id.tv_input).text = "Moon"
        search.findViewById<View>(R.id.tv_op).performClick()
        val results = shadowOf(search).nextStartedActivity
        assertEquals(1, results.getIntExtra("contentType", -1))

        val list = Robolectric.buildActivity(UDramaListActivity::class.java, results).setup().get()
        // The txs module answers JSON, the bxg module an HTML page.
        assertTrue(waitFor { list.visibleTexts().containsAll(listOf("Moonlit Pavilion", "Moon Gate Inn")) })
        assertTrue(TestApp.backend.requests().any { it.path == "/novel/txs/search" && it.query.contains("keyword=Moon") })
        assertTrue(TestApp.backend.requests().any { it.path == "/novel/bxg/search" && it.query.contains("searchkey=Moon") })
    }

    @Test
    fun aTagLinkSearchesTheApiByTag() {
        assertTrue(UriHelper.openUri(app, link("/searchTag?q=comedy"), "test"))
        val list = Robolectric.buildActivity(UDramaListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.ss_list_recyle_view)
        assertTrue(waitFor { rv.adapter?.itemCount == 1 })
        assertTrue(waitFor { list.visibleTexts().contains("Midnight Chef") })
        assertTrue(TestApp.backend.requests().any { it.path == "/api/searchV1" && it.query.contains("isTag=1") })
    }

    @Test
    fun aRankingWithoutPathIsRefusedAndAnUnservedOneShowsTheError() {
        assertTrue(UriHelper.openUri(app, link("/mainRank?version=1"), "test"))
        assertEquals(app.getString(R.string.open_uri_failed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        assertTrue(UriHelper.openUri(app, link("/mainRank?version=1&path=rank/none.json"), "test"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RankActivity::class.java.name, intent.component?.className)
        val rank = Robolectric.buildActivity(RankActivity::class.java, intent).setup().get()
        assertTrue(waitFor { rank.visibleTexts().contains(app.getString(R.string.app_neterror_timeout)) })
    }

    @Test
    fun aDataListWithABadConfigOpensNothingAndAnUnservedListShowsNoContent() {
        assertTrue(UriHelper.openUri(app, link("/dataList?data=%7Bnot-json"), "test"))
        assertNull(shadowOf(app).nextStartedActivity)

        val config = """{"listId":"x","modelId":"s3d","action":"list","uri":"","title":"X",""" +
            """"startPage":{"querys":{"path":"lists/none.json"},"headers":{}}}"""
        assertTrue(UriHelper.openUri(app, link("/dataList?data=" + android.net.Uri.encode(config)), "test"))
        val list = Robolectric.buildActivity(UDramaListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(waitFor { list.visibleTexts().contains(app.getString(R.string.no_content)) })
        assertEquals(0, list.findViewById<RecyclerView>(R.id.ss_list_recyle_view).adapter?.itemCount)
    }

    @Test
    fun aRankingOpenedAtItsSecondPageDoesNotRepeatItsFirst() {
        // The volcano ranking holds one drama, so its second page is empty.
        val config = """{"listId":"volcano_hot","modelId":"volcano","action":"ranking","uri":"","title":"Volcano Hot",""" +
            """"options":{"sort_type":"1","channel_type":"0"},"startPage":{"querys":{"page":"2","limit":"20"},"headers":{}}}"""
        assertTrue(UriHelper.openUri(app, link("/dataList?data=" + android.net.Uri.encode(config)), "test"))
        val list = Robolectric.buildActivity(UDramaListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(waitFor { list.visibleTexts().contains(app.getString(R.string.no_content)) })
        assertFalse(list.visibleTexts().contains("Harbor Lights"))
    }
}
