/*
 * Queries the chapter table around ReadHelper's current position and returns the orders of the
 * chapters found. Only durChapterIndex is read from ReadHelper, and the novel supplies the id for
 * the query. The List<Int> result has the shape that ReadHelperLoadContentClosure2x2 takes.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1

internal class ReadHelperLoadContentClosure2x1(
    private val novel: UNovel
) : suspend (CoroutineScope) -> List<Int> {

    // Orders of the two chapters before (nearest first) and after the current one, volumes skipped
    override suspend fun invoke(scope: CoroutineScope): List<Int> {
        val index = ReadHelper.durChapterIndex
        val list = arrayListOf<Int>()
        // Reversed so the nearer chapter comes first; for example, a result of 3, 4 for index 5
        // becomes 4, 3.
        for (chapter in appDbV1.chapterDao.getChapterList(novel.id, index - 2, index - 1).reversed()) {
            if (!chapter.volume) {
                list.add(chapter.order)
            }
        }
        // Following chapters are appended after the earlier ones. Volume entries are skipped, so
        // the list can hold fewer than four orders.
        for (chapter in appDbV1.chapterDao.getChapterList(novel.id, index + 1, index + 2)) {
            if (!chapter.volume) {
                list.add(chapter.order)
            }
        }
        return list
    }
}
