/*
 * Handles a failed chapter-list load. It sets a retry action on the content view, then shows the
 * timeout message for NetErrorTimeoutException and the general load-error message for any other
 * throwable.
 */
package org.dalsano.shortdrama.reader.ui.toc

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.dbv1.UNovel

/*加载失败*/
internal class ChapterListFragmentLoadDataClosure3(private val novel: UNovel, private val fragment: ChapterListFragment) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        // The retry action is set before either error view is shown, so it is in place whichever
        // branch runs, and it reloads the same novel.
        fragment.binding.chaptersContentView.setErrorAction(ChapterListFragmentLoadDataClosure3x1(fragment, novel))
        if (e is NetErrorTimeoutException) {
            fragment.binding.chaptersContentView.showErrorView(appStr(R.string.app_neterror_timeout))
        } else {
            fragment.binding.chaptersContentView.showErrorView(appStr(R.string.error_load_toc))
        }
    }
}
