/*
 * Saves the current book's reading position when a book is set. It clears the check count, stamps
 * the time in seconds, stores the index and offset, updates the row, then posts the book id so
 * observers refresh.
 */
package org.dalsano.shortdrama.reader

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.APPMSG
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.db.setDurChapterIndex
import org.dalsano.shortdrama.dbv1.appDbV1

/**
 * 保存阅读进度到数据库
 */
internal suspend fun saveReadToDb(scope: CoroutineScope) {
    ReadHelper.book?.let { book ->
        book.lastCheckCount = 0
        book.lastTime = TimeUtil.getTimeInSeconds()
        book.setDurChapterIndex(ReadHelper.durChapterIndex)
        book.lastWatchOffset = ReadHelper.durChapterPos.toLong()
        // The last episode changes only if a chapter row exists at this index; otherwise the
        // earlier value stays.
        val chapter = appDbV1.chapterDao.getChapter(book.id, ReadHelper.durChapterIndex)
        if (chapter != null) {
            book.lastWatchEpisode = chapter
        }
        appDbV1.novelDao.update(book)
        LiveEventBus.get<String>(APPMSG.READ_INFO_UPDATED.toString()).post(book.id)
    }
}
