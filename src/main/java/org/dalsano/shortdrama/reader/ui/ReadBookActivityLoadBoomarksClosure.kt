/*
 * Coroutine body that reads the stored bookmarks of one novel from the database and shows them in
 * the bookmark adapter.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.extension.runOnUI
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.ui.toc.BookmarkAdapter

internal class ReadBookActivityLoadBoomarksClosure(
    private val novel: UNovel,
    private val adapter: BookmarkAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null query result returns early and leaves the adapter's current items in place.
        val bookmarks = appDbV1.bookmarkDao.getByBook(novel.id) ?: return
        runOnUI {
            adapter.setItems(bookmarks)
        }
    }
}
