/*
 * Finds the chapter a book opens on: the first entry that is not a volume, taken from the stored
 * chapter list if there is one, otherwise from a freshly rebuilt directory. If neither source has
 * such a chapter, the step fails with DirectoryNotFoundException.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.content.BookDirectoryHelper
import org.dalsano.shortdrama.reader.exception.DirectoryNotFoundException

internal class ReadBookViewModelInitBookClosure6x1(
    private val novel: UNovel,
    private val bookId: String
) : suspend (CoroutineScope) -> UNovelChapter {
    override suspend fun invoke(scope: CoroutineScope): UNovelChapter {
        val list: MutableList<UNovelChapter> = ArrayList()
        list.addAll(appDbV1.chapterDao.getChapterList(bookId))
        // For stored entries [volume, A, B] this picks A.
        var chapter = list.firstOrNull { !it.volume }

        // No usable cached chapter: rebuild the directory
        if (chapter == null) {
            // Stored rows for the book are removed before the directory is reloaded.
            appDbV1.chapterDao.delByBook(bookId)
            chapter = BookDirectoryHelper.loadFullDirectory(novel, true).data.firstOrNull { !it.volume }
        }

        return chapter ?: throw DirectoryNotFoundException("")
    }
}
