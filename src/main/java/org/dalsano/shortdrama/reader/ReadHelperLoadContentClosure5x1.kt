/*
 * Loads one chapter of a novel by its index. It looks the chapter up in the app database and uses
 * cached content when there is some, otherwise it starts a download in the caller's scope. Cached
 * content goes to ReadHelper.contentLoadFinish with the wrapped callback, and only then is the
 * loading mark for that chapter cleared.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.getAppDbV1

internal class ReadHelperLoadContentClosure5x1(
    private val novel: UNovel,
    private val index: Int,
    private val resetPageOffset: Boolean,
    private val dispatchLoad: Boolean,
    private val callLoadContent: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val appDbV1 = getAppDbV1()
        val chapter: UNovelChapter? = appDbV1.getChapterDao().getChapter(novel.id, index)
        // Set only when the row exists, so the fallback below runs just for a missing chapter.
        var finishProcess = false
        if (chapter != null) {
            finishProcess = true
            val content = UNovelCacheHelp.getContentCache(novel, chapter)
            if (content != null) {
                ReadHelper.contentLoadFinish(
                    novel,chapter,
                    content,
                    resetPageOffset,
                    dispatchLoad, loadContentCallback(callLoadContent))
                // Keyed by chapter.order, not by the requested index.
                ReadHelper.removeLoading(chapter.order)
            } else {
                // Cache miss: fetch the chapter within the caller's scope.
                ReadHelper.download(scope, chapter)
            }

        }
        // no chapter stored for this index: just clear its loading mark
        if (!finishProcess) {
            ReadHelper.removeLoading(index)
        }
    }
}
