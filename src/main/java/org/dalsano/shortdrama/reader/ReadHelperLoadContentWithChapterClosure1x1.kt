/*
 * Does the same load as the index-based step, but for a chapter already in hand, so there is no
 * database lookup. Cached content is handed to ReadHelper.contentLoadFinish with the wrapped
 * callback, and a cache miss starts a download instead.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

internal class ReadHelperLoadContentWithChapterClosure1x1(
    private val novel: UNovel,
    private val chapter: UNovelChapter,
    private val resetPageOffset: Boolean,
    private val dispatchLoad: Boolean,
    private val callLoadContent: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val content: ContentCache? = UNovelCacheHelp.getContentCache(novel, chapter)
        if (content != null) {
            ReadHelper.contentLoadFinish(
                novel,chapter,
                content,
                resetPageOffset,
                dispatchLoad,
                loadContentWithChapterCallback(callLoadContent)
            )
            // Cleared only after contentLoadFinish returns, keyed by the chapter's order.
            ReadHelper.removeLoading(chapter.order)
        } else {
            ReadHelper.download(scope, chapter)
        }
    }
}
