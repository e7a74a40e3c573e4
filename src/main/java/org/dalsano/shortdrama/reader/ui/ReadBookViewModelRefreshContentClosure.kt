/*
 * Reloads the current chapter by looking up the chapter at ReadHelper.durChapterIndex, deleting
 * its cached content, then loading that index again without resetting the page offset.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.UNovelCacheHelp

internal class ReadBookViewModelRefreshContentClosure(private val novel: UNovel) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val chapter: UNovelChapter? = getAppDbV1().getChapterDao().getChapter(novel.id, ReadHelper.durChapterIndex)
        // Returns null with nothing deleted or reloaded when no chapter exists at that index.
        return chapter?.let {
            UNovelCacheHelp.delNovelChapterContent(novel, it)
            ReadHelper.loadContent(ReadHelper.durChapterIndex, resetPageOffset = false)
        }
    }
}
