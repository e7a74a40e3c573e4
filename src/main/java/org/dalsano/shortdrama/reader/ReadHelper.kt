package org.dalsano.shortdrama.reader

import kotlinx.coroutines.Dispatchers
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.ReadRecord
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.page.entities.TextChapter
import org.dalsano.shortdrama.reader.page.entities.TextPage
import org.dalsano.shortdrama.reader.service.help.ReadAloud
import org.jalbelia.module.novel.UNovelApiRepo

/**
 * The book being read: where the reader stands (chapter index, character offset in the chapter),
 * the laid-out previous, current and next chapters, and the loading of chapter content from the
 * cache or the book's site.
 */
object ReadHelper {
    var book: UNovel? = null
    var callBack: CallBack? = null
    var chapterSize = 0
    var durChapterIndex = 0
    var durChapterPos = 0
    var prevTextChapter: TextChapter? = null
    var curTextChapter: TextChapter? = null
    var nextTextChapter: TextChapter? = null
    var contentProcessor: ContentProcessor? = null
    var readRecord = ReadRecord()
    var readStartTime: Long = System.currentTimeMillis()

    /** The message shown while no chapter text is there (loading, or an error); null for none. */
    var msg: String? = null
        private set

    private val loadingChapters = arrayListOf<Int>()

    /** Index of the page of the current chapter that holds [durChapterPos]. */
    val durPageIndex: Int
        get() = curTextChapter?.getPageIndexByCharIndex(durChapterPos) ?: 0

    fun resetData(book: UNovel, chapter: UNovelChapter, offset: Int) {
        this.book = book
        contentProcessor = ContentProcessor.get(book.title, book.id)
        durChapterIndex = chapter.order
        durChapterPos = offset
        if (book.total_episodes > 0) chapterSize = book.total_episodes
        clearTextChapter()
        synchronized(loadingChapters) { loadingChapters.clear() }
        readRecord = ReadRecord(bookId = book.id)
        readStartTime = System.currentTimeMillis()
        Coroutine.async {
            readRecord.readTime = appDbV1.readRecordDao.getReadTime(book.id) ?: 0L
        }
    }

    fun clearTextChapter() {
        prevTextChapter = null
        curTextChapter = null
        nextTextChapter = null
    }

    fun upMsg(msg: String?, loading: Boolean = false) {
        if (this.msg != msg) {
            this.msg = msg
            callBack?.upContent()
        }
    }

    /** Marks [index] as loading; false when it already is. */
    private fun addLoading(index: Int): Boolean = synchronized(loadingChapters) {
        if (loadingChapters.contains(index)) return false
        loadingChapters.add(index)
        true
    }

    fun removeLoading(index: Int) {
        synchronized(loadingChapters) { loadingChapters.remove(index) }
    }

    /** Loads the current chapter, then the chapters around it. */
    fun loadContent(resetPageOffset: Boolean, success: (() -> Unit)? = null) {
        loadContent(durChapterIndex, resetPageOffset, success = ReadHelperLoadContentClosure(success))
        val book = book ?: return
        Coroutine.async(block = ReadHelperLoadContentClosure2x1(book))
            .onSuccess(block = ReadHelperLoadContentClosure2x2(resetPageOffset))
    }

    /** Loads [chapter] as the current chapter, then the chapters around it. */
    fun loadContent(chapter: UNovelChapter, resetPageOffset: Boolean, success: (() -> Unit)? = null) {
        val book = book ?: return
        if (addLoading(chapter.order)) {
            Coroutine.async(
                block = ReadHelperLoadContentWithChapterClosure1x1(
                    book, chapter, resetPageOffset, true, ReadHelperLoadContentClosure3(success)
                )
            ).onError(block = ReadHelperLoadContentWithChapterClosure1x2(chapter))
        }
        Coroutine.async(block = ReadHelperLoadContentClosure4x1(book))
            .onSuccess(block = ReadHelperLoadContentClosure4x2(false))
    }

    /**
     * Loads the chapter at [index] from the cache, or from its site when not cached; with
     * [reloadContent] the cached text is dropped first.
     */
    fun loadContent(
        index: Int,
        resetPageOffset: Boolean = true,
        refresh: Boolean = true,
        reloadContent: Boolean = false,
        success: (() -> Unit)? = null,
    ) {
        val book = book ?: return
        if (index < 0 || (chapterSize > 0 && index >= chapterSize)) return
        if (addLoading(index)) {
            Coroutine.async {
                if (reloadContent) {
                    appDbV1.chapterDao.getChapter(book.id, index)?.let {
                        UNovelCacheHelp.delNovelChapterContent(book, it)
                    }
                }
                ReadHelperLoadContentClosure5x1(book, index, resetPageOffset, refresh, success).invoke(this)
            }.onError(block = ReadHelperLoadContentClosure5x2(index))
        }
    }

    /** Lays [content] out and puts it in the slot its chapter takes, then runs [success]. */
    fun contentLoadFinish(
        novel: UNovel,
        chapter: UNovelChapter,
        content: ContentCache,
        resetPageOffset: Boolean,
        refresh: Boolean,
        success: (() -> Unit)? = null,
    ) {
        Coroutine.async(block = ReadHelperContentLoadFinishClosure(chapter, novel, content, refresh, resetPageOffset))
            .onError(block = ReadHelperContentLoadFinishClosure2())
            .onSuccess(block = ReadHelperContentLoadFinishClosure3(success))
    }

    /** Downloads the chapter at [index] into the cache unless it is cached already. */
    fun download(index: Int) {
        val book = book ?: return
        if (index < 0 || (chapterSize > 0 && index >= chapterSize)) return
        if (addLoading(index)) {
            Coroutine.async(block = ReadHelperDownloadClosure1x1(book, index))
                .onError(block = ReadHelperDownloadClosure1x2(index))
                .onCancel(block = ReadHelperDownloadClosure1x3(index))
        }
    }

    /**
     * Fetches [chapter] from its book's site (which caches it) and shows it when it is one of the
     * three chapters around the reading position; a failure shows its message in place of the text.
     */
    fun download(scope: kotlinx.coroutines.CoroutineScope, chapter: UNovelChapter) {
        val book = book ?: return
        val content = try {
            UNovelApiRepo.apiRepo.episodeContent(book, chapter)
        } catch (e: Throwable) {
            ContentCache.createForErrorMsg(book.id, chapter, e.localizedMessage ?: e.toString())
        }
        if (content == null) {
            removeLoading(chapter.order)
            return
        }
        if (chapter.order in durChapterIndex - 1..durChapterIndex + 1) {
            contentLoadFinish(book, chapter, content, false, true)
        } else {
            removeLoading(chapter.order)
        }
    }

    fun moveToNextPage(): Boolean {
        val textChapter = curTextChapter ?: return false
        return if (durPageIndex < textChapter.pageSize - 1) {
            durChapterPos = textChapter.getReadLength(durPageIndex + 1)
            callBack?.upContent(resetPageOffset = false)
            curPageChanged()
            saveRead()
            true
        } else {
            moveToNextChapter(true)
        }
    }

    fun moveToPrevPage(): Boolean {
        val textChapter = curTextChapter ?: return false
        return if (durPageIndex > 0) {
            durChapterPos = textChapter.getReadLength(durPageIndex - 1)
            callBack?.upContent(resetPageOffset = false)
            curPageChanged()
            saveRead()
            true
        } else {
            moveToPrevChapter(true, toLast = true)
        }
    }

    /** Goes to the next chapter; false at the last one. */
    fun moveToNextChapter(upContent: Boolean): Boolean {
        val book = book ?: return false
        if (chapterSize > 0 && durChapterIndex >= chapterSize - 1) return false
        durChapterPos = 0
        Coroutine.async(block = ReadHelperMoveToNextChapterClosure(book.id))
            .onSuccess(block = ReadHelperMoveToNextChapterClosure2(upContent))
            .onError { moveToNextChapterError(this, it) }
        return true
    }

    /** Goes to the previous chapter, at its start or (with [toLast]) at its last page; false at the first one. */
    fun moveToPrevChapter(upContent: Boolean, toLast: Boolean = false): Boolean {
        val book = book ?: return false
        if (durChapterIndex <= 0) return false
        durChapterPos = prevTextChapter?.takeIf { toLast }?.let { it.getReadLength(it.pageSize - 1) } ?: 0
        Coroutine.async { fetchPrevChapters(this, book.id) }
            .onSuccess { handlePrevChapters(this, it, upContent) }
        return true
    }

    fun skipToPage(index: Int, success: (() -> Unit)? = null) {
        durChapterPos = curTextChapter?.getReadLength(index) ?: 0
        callBack?.upContent(success = skipToPageCallback(success))
        curPageChanged()
        saveRead()
    }

    /**
     * Where the [index]-th match (0-based, counted over the chapter) of [query] stands in [pages]:
     * page index, line index and character index of its start; then where it ends: -1 on the next
     * page, 0 on the same line, 1 on the next line; and the character index of its end on that line.
     */
    fun searchResultPositions(pages: List<TextPage>, index: Int, query: String): Array<Int> {
        val result = arrayOf(0, 0, 0, 0, 0)
        if (query.isEmpty()) return result
        val content = pages.joinToString("") { it.text }
        var found = -1
        var from = 0
        for (i in 0..index) {
            found = content.indexOf(query, from)
            if (found < 0) return result
            from = found + query.length
        }
        fun locate(pos: Int): Triple<Int, Int, Int> {
            var pageIndex = 0
            while (pageIndex + 1 < pages.size && pages[pageIndex + 1].start <= pos) pageIndex++
            var rest = pos - pages.getOrNull(pageIndex)?.start.let { it ?: 0 }
            val lines = pages.getOrNull(pageIndex)?.lines ?: return Triple(pageIndex, 0, 0)
            var lineIndex = 0
            while (lineIndex < lines.size - 1 && rest >= lines[lineIndex].length) {
                rest -= lines[lineIndex].length
                lineIndex++
            }
            return Triple(pageIndex, lineIndex, rest)
        }
        val start = locate(found)
        val end = locate(found + query.length - 1)
        result[0] = start.first
        result[1] = start.second
        result[2] = start.third
        result[3] = when {
            end.first > start.first -> -1
            end.second > start.second -> 1
            else -> 0
        }
        result[4] = end.third
        return result
    }

    fun curPageChanged() {
        callBack?.pageChanged()
    }

    /** Reads the book aloud from the current page on. */
    fun readAloud(play: Boolean = true) {
        book ?: return
        ReadAloud.play(appCtx, play)
    }

    /** Saves the reading position and adds the reading time. */
    fun saveRead() {
        Coroutine.async(context = Dispatchers.IO) {
            saveReadToDb(this)
            upReadTime(this)
        }
    }

    interface CallBack {
        fun upContent(relativePosition: Int = 0, resetPageOffset: Boolean = true, success: (() -> Unit)? = null)
        fun upView()
        fun pageChanged()
        fun contentLoadFinish()
    }
}
