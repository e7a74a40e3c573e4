/*
 * Returns the novel's stored chapter count, fetching the full directory first when none is stored,
 * and writes that count onto the novel, ReadHelper.chapterSize and ReadHelper.book.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.reader.ReadHelper
import org.dalsano.shortdrama.reader.content.BookDirectoryHelper

internal class ReadBookViewModelLoadRealChapterListClosure(private val novel: UNovel) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        var total = getAppDbV1().getChapterDao().getChapterCount(novel.id) ?: 0
        // A count of 0 or below, such as a null result turned into 0, triggers one directory fetch
        // and a recount; if that recount still finds nothing, 0 is stored and returned.
        if (total <= 0) {
            // 保留兜底拉取逻辑，防止目录列表暂缺
            BookDirectoryHelper.loadFullDirectory(novel)
            total = getAppDbV1().getChapterDao().getChapterCount(novel.id) ?: 0
            novel.total_episodes = total
            ReadHelper.chapterSize = total
            ReadHelper.book?.total_episodes = total
        }else{
            novel.total_episodes = total
            ReadHelper.chapterSize = total
            ReadHelper.book?.total_episodes = total
        }
        return total
    }
}
