/*
 * Handles a failed list fetch, given the coroutine scope and the thrown error. It logs and reports
 * the error, then chooses feedback by whether the activity already holds items. With none, the
 * whole content view switches to an error or empty state. With some, the refresh layout's pending
 * load-more and refresh are ended and a toast is shown over the kept list. Both paths end by
 * updating the refresh layout state with false.
 */
package org.dalsano.shortdrama.ui

import java.io.IOException

import kotlinx.coroutines.CoroutineScope

import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixCommonListActBinding
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.fire.UEvt

/**
 * 处理列表加载失败或网络异常的收尾逻辑。
 */
internal class UDramaListActivityFetchDataClosure5(
    private val binding: QuavitixCommonListActBinding,
    private val activity: UDramaListActivity,
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        printStackTraceOnDebug(error)
        UEvt.search_error()
        if (activity.mListItems.isNullOrEmpty()) {
            if (error is IOException) {
                binding.contentView.showErrorView(R.string.app_neterror_timeout)
            } else if (error is NetErrorTimeoutException) {
                binding.contentView.showErrorView(R.string.app_neterror_timeout)
            } else if (error is Resource404Exception) {
                // A 404 is treated as having no content, so the empty view appears instead of an
                // error.
                binding.contentView.showEmptyView(appStr(R.string.no_content), false)
            } else {
                binding.contentView.showErrorView(R.string.txt_load_fail)
            }
        } else {
            binding.ssListRefreshLayout.finishLoadMore(0)
            binding.ssListRefreshLayout.finishRefresh()
            if (error is NetErrorTimeoutException) {
                ToastHelper.showToast(R.string.app_neterror_timeout)
            } else {
                ToastHelper.showToast(appStr(R.string.txt_load_fail))
            }
        }
        activity.updateRereshLayoutState(false)
    }
}
