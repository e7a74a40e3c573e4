/*
 * Handles a failed detail load: during pull-to-refresh it only ends the refresh and leaves the
 * current view unchanged; otherwise it shows a timeout error view.
 */
package org.dalsano.drama.info

import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActDramaDetailBinding

internal class DramaDetailActivityInitDataClosure3(
    private val binding: ActDramaDetailBinding,
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        if (binding.vContent.state == RefreshState.Refreshing) {
            binding.vContent.finishRefresh()
        } else {
            binding.contentView.showErrorView(R.string.app_neterror_timeout)
            // Tapping the error action retries the load through initData(true).
            binding.contentView.setErrorAction { activity.initData(true) }
        }
    }
}
