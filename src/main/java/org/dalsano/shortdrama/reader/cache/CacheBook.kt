package org.dalsano.shortdrama.reader.cache

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.reader.UNovelCacheHelp
import org.dalsano.shortdrama.reader.content.BookDirectoryHelper
import org.jalbelia.module.novel.UNovelApiRepo

/**
 * Downloads chapters of books into the offline cache, one book range after another. Posts
 * "upDownload" when it starts or stops and "saveContent" with each chapter it cached.
 */
object CacheBook {
    private class Task(val bookId: String, val start: Int, val end: Int, val contentType: Int)

    private val tasks = ArrayDeque<Task>()
    private var job: Job? = null

    fun isRun(): Boolean = job?.isActive == true

    /** Queues chapters [start]..[end] (0-based orders, clamped to the book) of [bookId]. */
    fun start(context: Context, bookId: String, start: Int, end: Int, contentType: Int) {
        synchronized(tasks) { tasks.addLast(Task(bookId, start.coerceAtLeast(0), end, contentType)) }
        if (isRun()) return
        job = raldeRexApp.INSTANCE().applicationScope.launch(Dispatchers.IO) {
            while (isActive) {
                val task = synchronized(tasks) { tasks.removeFirstOrNull() } ?: break
                download(task)
            }
        }.also {
            it.invokeOnCompletion { LiveEventBus.get<String>("upDownload").post("") }
        }
        LiveEventBus.get<String>("upDownload").post("")
    }

    fun stop(context: Context) {
        synchronized(tasks) { tasks.clear() }
        job?.cancel()
        job = null
    }

    private suspend fun download(task: Task) {
        val novel = appDbV1.novelDao.novel(task.bookId) ?: return
        // A book whose chapter list was never opened has no chapter rows yet: load and store the
        // list first, as the chapter list does.
        if ((appDbV1.chapterDao.getChapterCount(task.bookId) ?: 0) <= 0) runCatching { BookDirectoryHelper.loadFullDirectory(novel) }
        val chapters = appDbV1.chapterDao.getChapterList(task.bookId, task.start, task.end)
        for (chapter in chapters) {
            if (!kotlinx.coroutines.currentCoroutineContext().isActive) return
            if (chapter.volume || UNovelCacheHelp.hasContentCache(novel, chapter)) continue
            val content = runCatching { UNovelApiRepo.apiRepo.episodeContent(novel, chapter) }.getOrNull()
            if (content != null && content.enableCached) {
                chapter.contentType = task.contentType
                LiveEventBus.get<UNovelChapter>("saveContent").post(chapter)
            }
        }
    }
}
