/*
 * Handles a failed board load: unless the job was cancelled, it shows a full error view when the
 * list is empty, else a toast, then stops both refresh indicators.
 */
package org.dalsano.shortdrama.ui.home.competitive

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.widget.ToastHelper
import org.quavitix.app.R

internal class BoardMoreActivityLoadDataClosure3(
    val job: AtomicReference<Coroutine<*>?>,
    val activity: BoardMoreActivity,
    val isRefresh: Boolean
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, it: Throwable) {
        // A cancelled load stays silent; job must already hold its coroutine here, or the !!
        // throws.
        if (job.get()!!.isCancelled) return

        if (activity.list.isEmpty()) {
            activity.binding!!.contentView.showErrorView(R.string.txt_load_fail)
        } else {
            ToastHelper.showToast(R.string.txt_load_fail)
        }
        activity.contentBinding!!.newBoardmoreRefreshLayout.finishRefresh()
        activity.contentBinding!!.newBoardmoreRefreshLayout.finishLoadMore()
    }
}
