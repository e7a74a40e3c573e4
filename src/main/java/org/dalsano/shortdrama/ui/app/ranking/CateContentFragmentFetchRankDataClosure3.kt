/*
 * Handles a failed ranking load. It ends both the refresh and load-more indicators, then shows an
 * error or empty view when the adapter holds no items, or a load-failure toast when items are
 * already visible.
 */
package org.dalsano.shortdrama.ui.app.ranking

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.FragmentCateContentBinding
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import java.io.IOException

/**
 * 处理榜单加载失败：列表有数据时提示，否则显示错误或空视图
 */
internal class CateContentFragmentFetchRankDataClosure3(
    private val binding: FragmentCateContentBinding?,
    private val fragment: CateContentFragment,
    private val page_refresh: Boolean
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        error.printStackTraceOnDebug()
        binding?.run {
            // Both are finished whichever load was running, so neither indicator is left spinning.
            rankContentSmartRefreshLayout.finishRefresh()
            rankContentSmartRefreshLayout.finishLoadMore()
            // An IOException and a NetErrorTimeoutException both get the timeout error view. Any
            // other error gets the empty view with the timeout text as its message.
            if (fragment.bookRankingsAdapter.data.isNullOrEmpty()) {
                if (error is IOException) {
                    contentView.showErrorView(R.string.app_neterror_timeout)
                } else if (error is NetErrorTimeoutException) {
                    contentView.showErrorView(R.string.app_neterror_timeout)
                } else {
                    contentView.showEmptyView(appStr(R.string.app_neterror_timeout))
                }
            } else {
                // Refresh and load-more failures show the same toast, and the items already in the
                // list stay in place.
                if (page_refresh) {
                    ToastHelper.showToast(appStr(R.string.txt_load_fail))
                } else {
                    ToastHelper.showToast(appStr(R.string.txt_load_fail))
                }
            }
        }
    }
}
