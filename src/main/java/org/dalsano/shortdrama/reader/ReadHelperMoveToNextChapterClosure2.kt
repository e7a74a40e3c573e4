/*
 * Second half of moving to the next chapter. Given the new chapter and the orders found, it shifts
 * ReadHelper's previous, current and next text chapters forward by one, loads the current chapter
 * if it is missing, and preloads the one after. A background job on the application scope then
 * downloads further chapters one second apart. Saving, view refresh and page-change notification
 * run last, even when no book is set.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.dalsano.core.AppConfigHelper
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.raldeRexApp
import kotlin.math.min

internal class ReadHelperMoveToNextChapterClosure2(
    private val resetPageOffset: Boolean
) : suspend (CoroutineScope, Pair<UNovelChapter, List<Int>>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, result: Pair<UNovelChapter, List<Int>>) {
        ReadHelper.let {
            it.durChapterIndex = result.first.order
            it.prevTextChapter = it.curTextChapter
            // The next slot is emptied here and requested below for durChapterIndex + 1.
            it.curTextChapter = it.nextTextChapter
            it.nextTextChapter = null
            it.book?.lastWatchEpisode = result.first
            if (it.book != null) {
                // The next chapter was not preloaded, so load it now; otherwise only refresh the
                // content when the page offset is reset.
                if (it.curTextChapter == null) {
                    it.loadContent(result.first, resetPageOffset)
                } else if (resetPageOffset) {
                    it.callBack?.upContent()
                }
                // Preload the chapter after the new current one, with false as the third argument.
                it.loadContent(it.durChapterIndex + 1, resetPageOffset, false)
                //自动缓存
                raldeRexApp.INSTANCE().applicationScope.launch(Dispatchers.IO) {
                    // The end is capped at the last chapter: durChapterIndex 10, preDownloadNum 5
                    // and chapterSize 14 give min(13, 15) = 13, so chapters 12 and 13 are
                    // downloaded; an end below the start leaves the loop empty.
                    val endIndex = min(
                        ReadHelper.chapterSize - 1,
                        ReadHelper.durChapterIndex + AppConfigHelper.preDownloadNum
                    )

                    for (i in it.durChapterIndex.plus(2)..endIndex) {
                        // Waits one second before each download, so requests are spaced out.
                        delay(1000)
                        ReadHelper.download(i)
                    }
                }
            }
            it.saveRead()
            it.callBack?.upView()
            it.curPageChanged()
        }
    }
}
