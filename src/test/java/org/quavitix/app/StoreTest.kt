package org.quavitix.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.RuntimeEnvironment
import org.dalsano.core.web.UriHelper
import org.dalsano.player.DramaPlayerActivity
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.ui.app.ranking.CateActivity
import org.dalsano.shortdrama.ui.app.ranking.CateContentFragmentActivity
import org.dalsano.shortdrama.ui.home.competitive.BoardActivity
import org.dalsano.shortdrama.ui.home.competitive.SecondContainerActivity
import org.dalsano.shortdrama.ui.home.competitive.WVUriHelper
import org.dalsano.shortdrama.ui.home.competitive.board.billboard.BillBoardAllActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J31 (novel bookstore boards) and J18 (categories), opened as the program's own links open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class StoreTest {

    @Test
    fun aBoardListsItsBooksAndATapOpensTheBook() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val app = RuntimeEnvironment.getApplication()
        WVUriHelper.start(app, "client://channel_0")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BoardActivity::class.java.name, intent.component?.className)
        val board = Robolectric.buildActivity(BoardActivity::class.java, intent).setup().get()

        assertTrue(shown(board), waitFor { board.visibleTexts().containsAll(listOf("Editors' Picks", "The Ninth Gate of Dawn")) })
        // the two channel-0 boards: each title, its books, and the grid's fillers up to a row of four
        assertEquals(9, board.adapter.itemCount)
        assertFalse(board.visibleTexts().contains("Most Loved Romance"))
        assertTrue(TestApp.backend.requests().any { it.path == "/cx/new/indexys" && it.query == "type=0" })

        itemWithText(board.window.decorView, "The Ninth Gate of Dawn")!!.performClick()
        val opened = shadowOf(board).nextStartedActivity
        assertEquals(DramaPlayerActivity::class.java.name, opened.component?.className)
        assertEquals("7001", opened.getStringExtra("drama_id"))
    }

    @Test
    fun theStoreLinkListsTheStoreBoardsAndATapOpensTheBook() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val app = RuntimeEnvironment.getApplication()
        WVUriHelper.start(app, "client://store")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SecondContainerActivity::class.java.name, intent.component?.className)
        val store = Robolectric.buildActivity(SecondContainerActivity::class.java, intent).setup().get()
        assertFalse(store.isFinishing)

        assertTrue(shown(store), waitFor { store.visibleTexts().containsAll(listOf("Editors' Picks", "The Ninth Gate of Dawn")) })
        assertTrue(TestApp.backend.requests().any { it.path == "/home_shortdrama" })

        itemWithText(store.window.decorView, "The Ninth Gate of Dawn")!!.performClick()
        val opened = shadowOf(store).nextStartedActivity
        assertEquals(DramaPlayerActivity::class.java.name, opened.component?.className)
        assertEquals("7001", opened.getStringExtra("drama_id"))
    }

    @Test
    fun aBoardOfTwoBooksListsThemAllAndARefreshReloadsThemOnce() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val app = RuntimeEnvironment.getApplication()
        // "Rising Stars" has two books, fewer than the three of the first page's top group
        val all = Robolectric.buildActivity(BillBoardAllActivity::class.java, BillBoardAllActivity.instance(app, 502)).setup().get()
        assertTrue(shown(all), waitFor { all.visibleTexts().containsAll(listOf("Night Shift Detective", "The Duke's Last Letter")) })
        assertEquals(2, all.adapter!!.itemCount)

        val asked = TestApp.backend.requests().count { it.path == "/cx/morebdbooks" }
        val layout = all.contentBinding!!.billboardRefreshLayout
        assertTrue(layout.autoRefresh())
        assertTrue(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            TestApp.backend.requests().count { it.path == "/cx/morebdbooks" } > asked && !layout.isRefreshing
        })
        assertEquals(2, all.adapter!!.itemCount)
    }

    @Test
    fun aCategoryListsItsBooks() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val app = RuntimeEnvironment.getApplication()
        UriHelper.openUri(app, "ralderex://app/mainCate?version=1&path=novel/novel_main_cate.json", "test")
        val cateIntent = shadowOf(app).nextStartedActivity
        assertEquals(CateActivity::class.java.name, cateIntent.component?.className)
        val cates = Robolectric.buildActivity(CateActivity::class.java, cateIntent).setup().get()
        assertTrue(shown(cates), waitFor { cates.visibleTexts().containsAll(listOf("For Him", "Fantasy", "Urban")) })

        itemWithText(cates.window.decorView, "Fantasy")!!.performClick()
        val contentIntent = shadowOf(cates).nextStartedActivity
        assertNotNull(contentIntent)
        assertEquals(CateContentFragmentActivity::class.java.name, contentIntent.component?.className)
        val content = Robolectric.buildActivity(CateContentFragmentActivity::class.java, contentIntent).setup().get()

        assertTrue(shown(content), waitFor { content.visibleTexts().containsAll(listOf("The Ninth Gate of Dawn", "Ash and Starlight")) })
        assertFalse(content.visibleTexts().contains("Night Shift Detective"))
        assertTrue(TestApp.backend.requests().any { it.path == "/cx/new/catelistnew" && it.query.orEmpty().contains("flid=11") })
    }

    @Test
    fun aCategorysNextPageIsInsertedAfterItsRows() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val app = RuntimeEnvironment.getApplication()
        // Fantasy holds two books: with a page size of one, the second comes as the next page.
        val choice = """{"id":"f","title":"Fantasy","querys":{"flid":"11","pageSize":"1","curpage":"1"},"headers":{},"option":{}}"""
        val data = """{"id":"f","title":"Fantasy","imgs":[],"action":"wvCate","options":{},"groups":[{"id":1,"choices":[$choice]}]}"""
        UriHelper.openUri(app, "ralderex://app/cateContent?data=" + android.net.Uri.encode(data), "test")
        val content = Robolectric.buildActivity(CateContentFragmentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = content.findViewById<RecyclerView>(R.id.rank_content_recylerview)
        assertTrue(shown(content), waitFor { rows.adapter?.itemCount == 1 })
        var inserted = 0
        rows.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        content.findViewById<SmartRefreshLayout>(R.id.rank_content_smartRefreshLayout).autoLoadMore()
        assertTrue(waitFor { rows.adapter?.itemCount == 2 })
        assertEquals(1, inserted)
    }
}

/** What [activity] shows and what the backend stand-in was asked, for a failing wait's message. */
fun shown(activity: android.app.Activity): String =
    "shown: " + activity.visibleTexts() + "; asked: " + TestApp.backend.requests().map { it.path + "?" + it.query.orEmpty() } +
        "\n" + tree(activity.window.decorView, "")

private fun tree(v: View, indent: String): String {
    val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
    val text = (v as? TextView)?.text?.toString()?.take(20).orEmpty()
    var out = "$indent${v.javaClass.simpleName} $id ${if (v.visibility == View.VISIBLE) "V" else if (v.visibility == View.GONE) "G" else "I"} ${v.width}x${v.height} $text\n"
    if (v is ViewGroup) for (i in 0 until v.childCount) out += tree(v.getChildAt(i), "$indent ")
    return out
}

/** The nearest view that handles clicks around the shown text [text] (a list row or a part of it). */
fun itemWithText(root: View, text: String): View? {
    val label = findText(root, text) ?: return null
    var v: View? = label
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    return v
}

private fun findText(view: View, text: String): View? {
    if (!view.isShown) return null
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    }
    return null
}
