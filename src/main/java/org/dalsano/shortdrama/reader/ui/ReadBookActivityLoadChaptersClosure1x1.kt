/*
 * Fills the chapter list of the table of contents. It shows a loading state and cancels any
 * earlier chapter load. It then reads the current novel's chapters on the IO dispatcher and shows
 * them on the main thread.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.dbv1.appDbV1

internal class ReadBookActivityLoadChaptersClosure1x1(
    private val view: ReadTocSlideMenu.ReadMenuChapterListSubPageView,
    private val activity: ReadBookActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.showLoading()
        // Only one load runs at a time, because the job kept in tocFlowJob is cancelled before a
        // new one replaces it.
        activity.tocFlowJob?.cancel()
        val novel = activity.viewModel?.bookInfo?.value
        if (novel == null) {
            view.showError(appStr(R.string.error_load_toc))
            return
        }
        activity.tocFlowJob = scope.launch(Dispatchers.IO) {
            val chapters = appDbV1.chapterDao.getChapterList(novel.id)
            withContext(Dispatchers.Main) {
                // A null chapter list leaves the view as it was set by showLoading, with no error
                // shown.
                if (chapters != null) {
                    view.showContent()
                    view.setItems(chapters)
                }
            }
        }
    }
}
