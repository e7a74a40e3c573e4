/*
 * Loads a book for reading and reports whether it is on the shelf. A stored novel is used when one
 * exists; otherwise BookUtil loads the book. The Boolean comes from the stored novel's favFlag and
 * is false when nothing is stored.
 */
package org.dalsano.shortdrama.reader.ui

import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.content.BookUtil
import org.dalsano.shortdrama.reader.exception.BookInfoException

internal class ReadBookViewModelLoadBookInfoClosure(
    private val bookId: String
) : suspend (CoroutineScope) -> Pair<Boolean, UNovel> {
    override suspend fun invoke(scope: CoroutineScope): Pair<Boolean, UNovel> {
        var book = try {
            appDbV1.novelDao.novel(bookId)
        } catch (e: Throwable) {
            e.printStackTraceOnDebug()
            null
        }
        val isInBookShelf = book?.favFlag ?: false

        // Not stored locally: load the book for reading
        if (book == null) {
            book = BookUtil.loadBookForRead(bookId) ?: throw BookInfoException()
            // In this branch isInBookShelf is always false, because no stored novel was found.
            book.favFlag = isInBookShelf
        }
        return Pair(isInBookShelf, book)
    }
}
