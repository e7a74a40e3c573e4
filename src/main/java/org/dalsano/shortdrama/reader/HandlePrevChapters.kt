/*
 * Moves the reader back one chapter using the list from fetchPrevChapters. It shifts the cached
 * text chapters one slot forward, loads content, starts background downloads of older chapters,
 * then saves progress and refreshes the view. An empty list sets the index to 0 and shows a toast.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.raldeRexApp

internal suspend fun handlePrevChapters(
    scope: CoroutineScope,
    chapterList: MutableList<UNovelChapter>,
    resetPageOffset: Boolean
) {
    if (chapterList.isNotEmpty()) {
        val lastEpisode = chapterList.first()
        ReadHelper.durChapterIndex = lastEpisode.order
        // The old current chapter becomes next and the old previous becomes current, so the
        // previous slot is emptied.
        ReadHelper.nextTextChapter = ReadHelper.curTextChapter
        ReadHelper.curTextChapter = ReadHelper.prevTextChapter
        ReadHelper.prevTextChapter = null
        ReadHelper.book?.lastWatchEpisode = lastEpisode
        if (ReadHelper.book != null) {
            // If no previous chapter was cached, load it now; otherwise its content exists and
            // only needs a redraw when the offset resets.
            if (ReadHelper.curTextChapter == null) {
                ReadHelper.loadContent(lastEpisode, resetPageOffset)
            } else if (resetPageOffset) {
                ReadHelper.callBack?.upContent()
            }
            // Requests the chapter before the new current one to fill the emptied slot.
            ReadHelper.loadContent(ReadHelper.durChapterIndex - 1, resetPageOffset, false)
            raldeRexApp.INSTANCE().applicationScope.launch {
                prevChapterDownloadTask(this)
            }
        }
        ReadHelper.saveRead()
        ReadHelper.callBack?.upView()
        ReadHelper.curPageChanged()
    } else {
        ReadHelper.durChapterIndex = 0
        ToastHelper.showToast(appStr(R.string.txt_already_first_chapter))
    }
}
