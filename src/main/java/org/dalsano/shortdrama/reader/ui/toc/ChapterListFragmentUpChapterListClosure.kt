/*
 * Reads the book's chapters from the database, either all of them or only those matching a search
 * key. It then hands the list to a Main-dispatcher closure that displays it.
 */
package org.dalsano.shortdrama.reader.ui.toc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.dbv1.getAppDbV1

internal class ChapterListFragmentUpChapterListClosure(private val searchKey: String?, private val fragment: ChapterListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null, empty or whitespace-only key counts as no search, so such a key brings back the
        // full chapter list.
        val list = if (searchKey.isNullOrBlank()) {
            getAppDbV1().chapterDao.getChapterList(fragment.viewModel.bookid)
        } else {
            getAppDbV1().chapterDao.search(fragment.viewModel.bookid, searchKey)
        }
        withContext(Dispatchers.Main, ChapterListFragmentUpChapterListClosure1x1(fragment, list))
    }
}
