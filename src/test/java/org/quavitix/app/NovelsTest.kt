package org.quavitix.app

import android.app.Application
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.dalsano.core.audio.player.PlayerSeekBar
import org.dalsano.core.audio.player.PlayerSpeedDialog
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.UNovelCacheHelp
import org.dalsano.shortdrama.reader.config.ReadStyleDialog
import org.dalsano.shortdrama.reader.ui.ReadBookActivity
import org.dalsano.shortdrama.reader.ui.ReadBookViewModel
import org.dalsano.shortdrama.reader.ui.TextActionMenu
import org.dalsano.shortdrama.reader.ui.WVPlayerActivity
import org.dalsano.shortdrama.reader.ui.cache.CacheActivity
import org.dalsano.shortdrama.reader.audio.wv.WVAudioPlay
import org.dalsano.shortdrama.reader.audio.wv.WVAudioPlayService
import org.dalsano.shortdrama.reader.ui.info.NovelDetailActivity
import org.dalsano.shortdrama.reader.ui.toc.ChapterListActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.text.SimpleDateFormat

/** J20-J23: the novel detail, the reader, listen mode and the cache screen, as the program opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class NovelsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The database and the files outlive a test in this sandbox: each test starts with the novel unread. */
    @Before
    fun unreadNovel() {
        getAppDbV1().novelDao.deleteById(NOVEL)
        getAppDbV1().chapterDao.delByBook(NOVEL)
        getAppDbV1().readRecordDao.deleteByName(NOVEL)
        getAppDbV1().bookmarkDao.delete(*getAppDbV1().bookmarkDao.getByBook(NOVEL).toTypedArray())
        File(app.filesDir, "novels").deleteRecursively()
        ReadHelper.book = null
        ReadHelper.clearTextChapter()
    }

    private fun openDetail(): NovelDetailActivity {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val intent = OpenDataUtil.playVideo(app, NOVEL, null, null, "test")!!
        val detail = Robolectric.buildActivity(NovelDetailActivity::class.java, intent).setup().get()
        val name = detail.findViewById<TextView>(R.id.txt_name)
        assertTrue(waitFor { name.text.toString() == TITLE })
        return detail
    }

    @Test
    fun detailShowsTheServedNovelAndAddsItToTheShelf() {
        val detail = openDetail()
        assertTrue(TestApp.backend.requests().any { it.path == "/$NOVEL" })
        detail.findViewById<View>(R.id.btn_add_fav).performClick()
        assertTrue(waitFor { getAppDbV1().novelDao.novel(NOVEL)?.favFlag == true })
        assertTrue(waitFor { detail.findViewById<TextView>(R.id.btn_add_fav).text.toString() == detail.getString(R.string.xw_hint_delete_to_fav) })
        detail.findViewById<View>(R.id.v_dir).performClick()
        val toc = shadowOf(detail).nextStartedActivity
        assertEquals(ChapterListActivity::class.java.name, toc.component?.className)
        val chapters = Robolectric.buildActivity(ChapterListActivity::class.java, toc).setup().get()
        assertTrue(waitFor { chapters.findViewById<RecyclerView>(R.id.chapters_recycler_view)?.adapter?.itemCount == 2 })
    }

    /** The reader as the detail's read button opens it, at chapter 1. */
    private fun openReader(): ReadBookActivity {
        val detail = openDetail()
        detail.findViewById<View>(R.id.btn_read).performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, intent.component?.className)
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        assertTrue(waitFor { ReadHelper.curTextChapter?.getPage(0)?.text?.contains("rusted shut") == true })
        assertEquals("Chapter 1: The Tin Box", ReadHelper.curTextChapter?.title)
        return reader
    }

    @Test
    fun readerOpensChapterOneTurnsToChapterTwoAndKeepsTheRecordAndABookmark() {
        val reader = openReader()
        assertTrue(waitFor { getAppDbV1().chapterDao.getChapterList(NOVEL).size == 2 })
        reader.findViewById<View>(R.id.tv_next).performClick()
        assertTrue(waitFor { ReadHelper.curTextChapter?.title == "Chapter 2: The First Letter" })
        assertTrue(waitFor { ReadHelper.curTextChapter?.getPage(0)?.text?.contains("the lamp went out") == true })
        assertTrue(waitFor { getAppDbV1().readRecordDao.getReadTime(NOVEL) != null })
        assertTrue(waitFor { getAppDbV1().novelDao.novel(NOVEL)?.lastWatchEpisode?.episode_id == "c2" })
        reader.onLongPress(10f, 10f)
        assertTrue(reader.onMenuItemSelected(TextActionMenu.ACTION_BOOKMARK))
        assertTrue(waitFor { getAppDbV1().bookmarkDao.getByBook(NOVEL).any { it.chapterName == "Chapter 2: The First Letter" } })
        reader.findViewById<View>(R.id.ll_font).performClick()
        assertTrue(waitFor { reader.supportFragmentManager.fragments.any { it is ReadStyleDialog && it.dialog?.isShowing == true } })
    }

    /** With large system text the chapter's lines wrap: each ends between words, and together they hold the whole text. */
    @Test
    @Config(fontScale = 1.5f)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReaderBreaksLinesBetweenWords() {
        openReader()
        val lines = ReadHelper.curTextChapter!!.pages.flatMap { it.lines }
        assertEquals("Chapter 1: The Tin Box\n\u3000\u3000The box was rusted shut.\n\u3000\u3000Inside were forty letters.\n", lines.joinToString(""))
        assertTrue(lines.size > 3)
        lines.zipWithNext().forEach { (line, next) ->
            assertFalse(line, ' ' in line.trim() && !line.last().isWhitespace() && !next.first().isWhitespace())
        }
    }

    @Test
    fun aSelectionDoesNotOutliveThePageItWasMadeOn() {
        val reader = openReader()
        reader.onLongPress(10f, 10f)
        assertEquals("Chapter 1: The Tin Box", reader.selectedText)
        reader.findViewById<View>(R.id.tv_next).performClick()
        assertTrue(waitFor { reader.findViewById<TextView>(R.id.tv_header_left).text.toString() == "Chapter 2: The First Letter" })
        assertEquals("", reader.selectedText)
    }

    @Test
    fun listenModeFromTheReaderPlaysTheChapterAndSkipsToTheNext() {
        val reader = openReader()
        reader.findViewById<View>(R.id.fab_read_aloud).performClick()
        assertTrue(waitFor { shadowOf(reader).peekNextStartedActivity() != null })
        val intent = shadowOf(reader).nextStartedActivity
        assertEquals(WVPlayerActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(WVPlayerActivity::class.java, intent).setup().get()
        player.findViewById<View>(R.id.iv_player_controller).performClick()
        val play = shadowOf(app).nextStartedService
        assertEquals(WVAudioPlayService.ACTION_PLAY, play.action)
        val service = Robolectric.buildService(WVAudioPlayService::class.java, play).create().startCommand(0, 1)
        // The system's speech engine is bound (Robolectric's has no engine to report it). Robolectric's
        // engine ends each sentence at once; here it is still speaking, so no chapter runs out by itself.
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val tts = shadowOf(engine)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        engine.setOnUtteranceProgressListener(null)
        assertTrue(waitFor { WVAudioPlay.status == 1 })
        assertTrue(tts.spokenTextList.any { "rusted shut" in it })
        // The bar reads the chapter's reading time, as minutes and seconds.
        val thumb = PlayerSeekBar::class.java.getDeclaredMethod("thumbText").apply { isAccessible = true }
        assertTrue(waitFor { thumb.invoke(player.findViewById<PlayerSeekBar>(R.id.psb_player)) == "00:00/00:12" })
        player.findViewById<View>(R.id.l_player_speed).performClick()
        assertTrue(waitFor { player.supportFragmentManager.fragments.any { it is PlayerSpeedDialog && it.view != null } })
        val speeds = player.supportFragmentManager.fragments.first { it is PlayerSpeedDialog }.requireView()
        speeds.findViewById<View>(R.id.rb_pop_player_speed_one_point_five).performClick()
        val speed = shadowOf(app).nextStartedService
        assertEquals(WVAudioPlayService.ACTION_SPEED, speed.action)
        assertEquals(1.5f, speed.getFloatExtra("speed", 0f), 0f)
        service.withIntent(speed).startCommand(0, 2)
        player.findViewById<View>(R.id.iv_player_next).performClick()
        val next = shadowOf(app).nextStartedService
        assertEquals(WVAudioPlayService.ACTION_NEXT, next.action)
        service.withIntent(next).startCommand(0, 3)
        assertTrue(waitFor { tts.spokenTextList.any { "lamp went out" in it } })
        assertEquals("Chapter 2: The First Letter", player.findViewById<TextView>(R.id.tv_chapter_name).text.toString())
        assertEquals(1, WVAudioPlay.book?.lastWatchEpisode?.order)
        // Past the last chapter the player stops where it is.
        player.findViewById<View>(R.id.iv_player_next).performClick()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 4)
        assertTrue(waitFor { WVAudioPlay.status == 0 })
        assertEquals(1, WVAudioPlay.book?.lastWatchEpisode?.order)
        service.destroy()
        assertTrue(tts.isShutdown)
    }

    @Test
    fun theListenScreensChangeButtonShowsTheBooksOthersRead() {
        val reader = openReader()
        reader.findViewById<View>(R.id.fab_read_aloud).performClick()
        assertTrue(waitFor { shadowOf(reader).peekNextStartedActivity() != null })
        // The source lists the books its readers also read by id (a book that lists itself here).
        WVAudioPlay.book!!.guess_like = NOVEL
        val player = Robolectric.buildActivity(WVPlayerActivity::class.java, shadowOf(reader).nextStartedActivity).setup().get()
        assertTrue(waitFor { player.viewModel.readOther.value != null })
        player.findViewById<View>(R.id.tv_player_look_change).performClick()
        val look = player.findViewById<RecyclerView>(R.id.rv_player_look)
        assertEquals(1, look.adapter?.itemCount)
        assertTrue(player.findViewById<View>(R.id.everyone_look_book_list).isShown)
    }

    // Rules the jobs rest on: a novel the source doesn't have, the ends of the book, the chapter cache.

    @Test
    fun aNovelTheSourceDoesNotHaveOpensNoDetailButTheOfflineNotice() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val intent = OpenDataUtil.playVideo(app, "s3n__gone", null, null, "test")!!
        val detail = Robolectric.buildActivity(NovelDetailActivity::class.java, intent).setup().get()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(TestApp.backend.requests().any { it.path == "/s3n__gone" })
        assertFalse(detail.findViewById<View>(R.id.ll_bottom).isShown)
        assertNull(getAppDbV1().novelDao.novel("s3n__gone"))
    }

    @Test
    fun theReaderTurnsNeitherBeforeTheFirstNorPastTheLastChapter() {
        val reader = openReader()
        val pre = reader.findViewById<View>(R.id.tv_pre)
        val next = reader.findViewById<View>(R.id.tv_next)
        assertTrue(waitFor { !pre.isEnabled && next.isEnabled })
        pre.performClick()
        next.performClick()
        assertTrue(waitFor { ReadHelper.curTextChapter?.title == "Chapter 2: The First Letter" })
        // Chapter 2 was preloaded: the menu comes to it all the same.
        assertTrue(waitFor { pre.isEnabled && !next.isEnabled })
        val title = reader.findViewById<ViewGroup>(R.id.title_bar).getChildAt(1) as TextView
        assertEquals("Chapter 2: The First Letter", title.text.toString())
        next.performClick()
        waitFor(1) { false }
        assertEquals(1, ReadHelper.durChapterIndex)
        assertEquals("Chapter 2: The First Letter", ReadHelper.curTextChapter?.title)
    }

    @Test
    fun reopeningAHeldBookShowsItsChaptersLoadingAndTheLoadErrorOnlyOnceItFails() {
        assertTrue(waitFor { raldeRexApp.isPostInited })
        ReadHelper.book = UNovel().apply { id = "s3n__gone"; contentType = 1 }
        ReadHelper.upMsg(null)
        // Each message the reader is told to show, in order: the error can follow the first at once.
        val shown = mutableListOf<String?>()
        ReadHelper.callBack = object : ReadHelper.CallBack {
            override fun upContent(relativePosition: Int, resetPageOffset: Boolean, success: (() -> Unit)?) { shown += ReadHelper.msg }
            override fun upView() {}
            override fun pageChanged() {}
            override fun contentLoadFinish() {}
        }
        ReadBookViewModel(app).initData("", null)
        assertTrue(waitFor { ReadHelper.msg == app.getString(R.string.error_load_toc) })
        ReadHelper.callBack = null
        assertEquals(listOf(app.getString(R.string.load_toc), app.getString(R.string.error_load_toc)), shown)
    }

    @Test
    fun aChapterReadOnceComesFromItsCacheWhichHoldsNoPlainText() {
        val chapterOneCalls = { TestApp.backend.requests().count { it.query?.contains("data_path=$NOVEL") == true && it.header("episode_id") == "c1" } }
        val before = chapterOneCalls()
        openReader()
        assertEquals(before + 1, chapterOneCalls())
        val files = File(app.filesDir, "novels").walk().filter { it.isFile && it.name != "episodes.json" }.toList()
        assertTrue(files.isNotEmpty())
        assertFalse(files.any { "rusted shut" in it.readText() })
        openReader()
        assertEquals(before + 1, chapterOneCalls())
    }

    @Test
    fun theCacheScreenDownloadsAShelvedBookWhoseChapterListWasNeverOpened() {
        openDetail().findViewById<View>(R.id.btn_add_fav).performClick()
        assertTrue(waitFor { getAppDbV1().novelDao.novel(NOVEL)?.favFlag == true })
        assertEquals(0, getAppDbV1().chapterDao.getChapterCount(NOVEL))
        val cache = Robolectric.buildActivity(CacheActivity::class.java, Intent(app, CacheActivity::class.java).putExtra("groupId", 1)).setup().get()
        val rows = cache.findViewById<RecyclerView>(R.id.bookcache_recycler_view)
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { TITLE in visibleTexts(it) } }
        assertTrue(waitFor { row() != null })
        row()!!.findViewById<View>(R.id.iv_download).performClick()
        val novel = getAppDbV1().novelDao.novel(NOVEL)!!
        assertTrue(waitFor { getAppDbV1().chapterDao.getChapterList(NOVEL).let { it.size == 2 && it.all { c -> UNovelCacheHelp.hasContentCache(novel, c) } } })
        assertTrue(waitFor { "2/2" in visibleTexts(row()!!) })
    }

    @Test
    fun aBookLastUpdatedAtNoonKeepsItsNoonUpdateTime() {
        getAppDbV1().novelDao.deleteById("wv__7005")
        assertTrue(waitFor { raldeRexApp.isPostInited })
        val intent = OpenDataUtil.playVideo(app, "wv__7005", null, null, "test")!!
        val detail = Robolectric.buildActivity(NovelDetailActivity::class.java, intent).setup().get()
        assertTrue(waitFor { detail.findViewById<TextView>(R.id.txt_name).text.toString() == "The Duke's Last Letter" })
        // The source dates the book's last chapter 2025-01-18 12:00:00, local time.
        val noon = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2025-01-18 12:00:00")!!.time / 1000
        assertEquals(noon, getAppDbV1().novelDao.novel("wv__7005")?.episodeUpdateTime)
    }

    companion object {
        const val NOVEL = "s3n__n1"
        const val TITLE = "Letters from the Lighthouse"
    }
}


