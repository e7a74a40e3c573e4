/*
 * Reads chapters from the current index minus five to minus one from the database and returns them
 * in reverse order, without volume entries.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.appDbV1

internal suspend fun fetchPrevChapters(scope: CoroutineScope, bookId: String): MutableList<UNovelChapter> {
    val durChapterIndex = ReadHelper.durChapterIndex

    val chapterList = appDbV1.chapterDao.getChapterList(
        bookId,
        durChapterIndex - 5,
        durChapterIndex - 1
    )

    val tmpList = mutableListOf<UNovelChapter>()
    // Walking backwards puts the last row returned first, and handlePrevChapters opens first().
    for (index in chapterList.indices.reversed()) {
        val chapter = chapterList[index]
        if (!chapter.volume) {
            tmpList.add(chapter)
        }
    }
    return tmpList
}
