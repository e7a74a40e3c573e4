/*
 * Looks up the chapter at index for this novel in the database. If the chapter has cached content,
 * only its loading mark is cleared; otherwise a download is started in the given scope.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1

internal class ReadHelperDownloadClosure1x1(
    private val novel: UNovel,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        appDbV1.chapterDao.getChapter(novel.id, index)?.let { chapter ->
            // Already cached chapters need no download
            if (UNovelCacheHelp.hasContentCache(novel, chapter)) {
                ReadHelper.removeLoading(chapter.order)
            } else {
                ReadHelper.download(scope, chapter)
            }
        } ?: ReadHelper.removeLoading(index)
    }
}
