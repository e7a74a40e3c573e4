/*
 * Loads the novel for reading with forceUpdate on, fetches its full directory with userCache off,
 * then copies the stored chapter count onto the novel, ReadHelper.chapterSize and ReadHelper.book.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.content.BookDirectoryHelper
import org.dalsano.shortdrama.reader.content.BookUtil

internal class ReadBookViewModelLoadChapterListClosure(private val novel: UNovel) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // A null result skips every update below and makes the closure return false.
        val loaded = BookUtil.loadBookForRead(novel.id, forceUpdate = true)
        loaded?.let {
            BookDirectoryHelper.loadFullDirectory(it, userCache = false)
            val chapters = getAppDbV1().getChapterDao().getChapterCount(novel.id)
            // A missing count becomes 0, so all three places hold the same value.
            val total = chapters ?: 0
            it.total_episodes = total
            ReadHelper.chapterSize = total
            ReadHelper.book?.total_episodes = total
        }
        return loaded != null
    }
}
