/*
 * Handles a finished chapter-list load. A positive count shows the chapter content and sets up the
 * book at the view model's reading chapter. A count of zero or below shows the load-error message
 * instead.
 */
package org.dalsano.shortdrama.reader.ui.toc

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.dbv1.UNovel

/*加载成功*/
internal class ChapterListFragmentLoadDataClosure2(private val novel: UNovel, private val fragment: ChapterListFragment) : suspend (CoroutineScope, Int) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, count: Int) {
        if (count > 0) {
            fragment.binding.chaptersContentView.showContentView()
            val defaultChapterId = fragment.viewModel.readingChapter
            fragment.initBook(novel, count, defaultChapterId)
        } else {
            fragment.binding.chaptersContentView.showErrorView(appStr(R.string.error_load_toc))
        }
    }
}
