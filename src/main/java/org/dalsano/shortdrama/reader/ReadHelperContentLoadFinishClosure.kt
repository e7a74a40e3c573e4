/*
 * Finishes the load of one chapter's content: it clears that chapter's loading mark and, only when
 * the chapter is the current one or directly next to it, builds its laid-out text chapter and
 * stores it in ReadHelper's previous, current or next slot. The refresh flag decides whether the
 * view is asked to redraw that slot, and bool is passed unchanged to upContent.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.reader.page.provider.ChapterProvider

internal class ReadHelperContentLoadFinishClosure(
    private val chapter: UNovelChapter,
    private val novel: UNovel,
    private val cache: ContentCache,
    private val refresh: Boolean,
    private val bool: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val curPage = chapter.order
        // Cleared before the range check, so a chapter that is no longer near the reading position
        // still stops counting as loading.
        ReadHelper.removeLoading(curPage)
        // Only the previous, current and next chapter are laid out
        if (curPage > ReadHelper.durChapterIndex + 1 || curPage < ReadHelper.durChapterIndex - 1) {
            return
        }

        val tips = ContentProcessor.get(novel.title ?: "", novel.id).getContent(novel, chapter, cache)
        val textChapter = ChapterProvider.getTextChapter(novel, chapter, chapter.title ?: "", tips, ReadHelper.chapterSize)
        // The offset picks the slot; for example, with durChapterIndex 5, order 4 gives -1
        // (previous) and order 6 gives 1 (next).
        when (curPage - ReadHelper.durChapterIndex) {
            -1 -> {
                ReadHelper.prevTextChapter = textChapter
                if (refresh) {
                    ReadHelper.callBack?.upContent(-1, bool)
                }
            }

            0 -> {
                ReadHelper.curTextChapter = textChapter
                if (refresh) {
                    ReadHelper.callBack?.upContent(0, bool)
                }
                // Only the current chapter triggers the view update, the page-change step and the
                // load-finish callback, and it does so whether or not refresh is set.
                ReadHelper.callBack?.upView()
                ReadHelper.curPageChanged()
                ReadHelper.callBack?.contentLoadFinish()
            }

            1 -> {
                ReadHelper.nextTextChapter = textChapter
                if (refresh) {
                    ReadHelper.callBack?.upContent(1, bool)
                }
            }
        }
    }
}
