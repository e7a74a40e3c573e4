/*
 * First half of moving to the next chapter. It reads the stored chapters that follow
 * ReadHelper.durChapterIndex and returns the first one together with the orders of all the
 * chapters read. Its Pair matches the input type of ReadHelperMoveToNextChapterClosure2.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.AppConfigHelper
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.reader.exception.DirectoryNotFoundException
import kotlin.math.max

internal class ReadHelperMoveToNextChapterClosure(
    private val novelId: String
) : suspend (CoroutineScope) -> Pair<UNovelChapter, List<Int>> {

    @Throws(DirectoryNotFoundException::class)
    override suspend fun invoke(scope: CoroutineScope): Pair<UNovelChapter, List<Int>> {
        val novelChapterIndex = ReadHelper.durChapterIndex
        val indexes = mutableListOf<Int>()
        var curChapter: UNovelChapter? = null
        val chapterDao = getAppDbV1().getChapterDao()
        // Bounds run from durChapterIndex + 1 to durChapterIndex + max(5, preDownloadNum); with
        // index 3 and preDownloadNum 2 they are 4 and 8.
        chapterDao.getChapterList(
            novelId, novelChapterIndex.plus(1),
            novelChapterIndex.plus(max(5, AppConfigHelper.preDownloadNum))
        )
            .let {
                it.forEachIndexed { index, chapter ->
                    if (index == 0) {
                        // The first row returned becomes the new current chapter.
                        curChapter = chapter
                    }
                    indexes.add(chapter.order)
                }
            }
        if (indexes.isEmpty()) {
            // No chapter after the current one: signal this with an empty message.
            throw DirectoryNotFoundException("")
        }
        // The !! holds because a non-empty list means index 0 set curChapter.
        return Pair(curChapter!!, indexes)
    }
}
