/*
 * Finishes book init with the found chapter. It stores the shelf flag on the novel and resets
 * ReadHelper to this novel, chapter and index. It then marks init finished, clears the message,
 * loads the chapter content and finally loads the real chapter list.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadBookViewModelInitBookClosure6x2(
    private val index: Int,
    private val novel: UNovel,
    private val model: ReadBookViewModel,
    private val favFlag: Boolean
) : suspend (CoroutineScope, UNovelChapter) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, chapter: UNovelChapter) {
        novel.favFlag = favFlag
        ReadHelper.resetData(novel, chapter, index)
        model.isInitFinish = true
        ReadHelper.upMsg(null)
        ReadHelper.loadContent(chapter, true)
        model.loadRealChapterList(novel)
    }
}
