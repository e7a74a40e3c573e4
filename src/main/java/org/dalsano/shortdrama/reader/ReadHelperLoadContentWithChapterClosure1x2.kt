/*
 * Error handler for the chapter-based load; it ignores the cause and clears the loading mark keyed
 * by the chapter's order.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovelChapter

internal class ReadHelperLoadContentWithChapterClosure1x2(
    private val chapter: UNovelChapter
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, cause: Throwable) {
        ReadHelper.removeLoading(chapter.order)
    }
}
