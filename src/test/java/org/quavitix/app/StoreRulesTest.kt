package org.quavitix.app

import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.ui.app.ranking.CateActivity
import org.dalsano.shortdrama.ui.app.ranking.CateContentFragmentActivity
import org.dalsano.shortdrama.ui.home.competitive.BoardActivity
import org.dalsano.shortdrama.ui.home.competitive.SecondContainerActivity
import org.dalsano.shortdrama.ui.home.competitive.WVUriHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the bookstore and category lists rest on: filters, empty replies, refused links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class StoreRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val catePage = "ralderex://app/mainCate?version=1&path=novel/novel_main_cate.json"

    private fun openCategory(name: String): CateContentFragmentActivity {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        UriHelper.openUri(app, catePage, "test")
        val cates = Robolectric.buildActivity(CateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(shown(cates), waitFor { cates.visibleTexts().contains(name) })
        itemWithText(cates.window.decorView, name)!!.performClick()
        return Robolectric.buildActivity(CateContentFragmentActivity::class.java, shadowOf(cates).nextStartedActivity).setup().get()
    }

    private fun catelistRequests(vararg parts: String) = TestApp.backend.requests()
        .filter { it.path == "/cx/new/catelistnew" && parts.all { p -> it.query.orEmpty().split("&").contains(p) } }

    @Test
    fun aStatusChoiceReloadsTheCategoryFromItsFirstPageWithOnlyThoseBooks() {
        val content = openCategory("Fantasy")
        assertTrue(waitFor { content.visibleTexts().containsAll(listOf("The Ninth Gate of Dawn", "Ash and Starlight")) })
        assertTrue(catelistRequests("flid=11", "bookStatus=0", "curpage=1").isNotEmpty())

        itemWithText(content.window.decorView, "Finished")!!.performClick()
        assertTrue(waitFor { !content.visibleTexts().contains("Ash and Starlight") })
        assertTrue(content.visibleTexts().contains("The Ninth Gate of Dawn"))
        assertTrue(catelistRequests("flid=11", "bookStatus=2", "curpage=1").isNotEmpty())
    }

    @Test
    fun aCategoryWithoutBooksShowsTheEmptyView() {
        val content = openCategory("Sci-Fi")
        assertTrue(waitFor { shownWithId(content.window.decorView, R.id.iv_empty_image) })
        assertTrue(catelistRequests("flid=13").isNotEmpty())
    }

    @Test
    fun aCategoryLinkWithoutAPathOpensNothing() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        UriHelper.openUri(app, "ralderex://app/mainCate?version=1", "test")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aChannelLoadsWhenItsTopRecommendedBoardSharesItsIdWithOtherItems() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        // channel 2: a top-recommended board showing one book, then a specials board with the same id
        WVUriHelper.start(app, "client://channel_2")
        val board = Robolectric.buildActivity(BoardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(shown(board), waitFor { board.visibleTexts().contains("Late Night Reads") })
    }

    @Test
    fun aStoreReplyWithAnErrorCodeIsNotServedAgainOnTheNextVisit() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        TestApp.backend.refuse("/home_shortdrama", 200, 140)
        try {
            WVUriHelper.start(app, "client://store")
            val failed = Robolectric.buildActivity(SecondContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            assertTrue(shown(failed), waitFor { failed.visibleTexts().contains(app.getString(R.string.txt_load_fail)) })
        } finally {
            TestApp.backend.clearRefusals()
        }
        WVUriHelper.start(app, "client://store")
        val store = Robolectric.buildActivity(SecondContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(shown(store), waitFor { store.visibleTexts().containsAll(listOf("Editors' Picks", "The Ninth Gate of Dawn")) })
    }

    @Test
    fun aChannelWithoutBoardsShowsTheEmptyView() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        WVUriHelper.start(app, "client://channel_5")
        val board = Robolectric.buildActivity(BoardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(waitFor { shownWithId(board.window.decorView, R.id.iv_empty_image) })
        assertTrue(TestApp.backend.requests().any { it.path == "/cx/new/indexys" && it.query == "type=5" })
        assertFalse(board.visibleTexts().contains("Editors' Picks"))
    }
}

/** Whether a view with [id] is shown anywhere in [view]'s tree. */
fun shownWithId(view: View, id: Int): Boolean {
    if (view.id == id && view.isShown) return true
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) if (shownWithId(view.getChildAt(i), id)) return true
    }
    return false
}
