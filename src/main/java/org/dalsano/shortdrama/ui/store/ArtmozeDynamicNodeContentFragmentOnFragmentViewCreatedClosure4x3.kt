/*
 * Load-failure handler that ends the pull-to-refresh and then toasts the error message.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.R
import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

/**
 * 加载错误处理器
 * 处理数据加载失败时的错误处理
 */
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x3(
    private val binding: AmozeDynamicNodesContentFragmentBinding
) : (Throwable) -> Unit {

    /**
     * 处理数据加载异常
     * 处理错误和显示错误信息
     */
    override fun invoke(throwable: Throwable) {
        binding.boardRefreshLayout.finishRefresh()
        val errorMessage = throwable.message ?: ""
        // A null or empty message falls back to the timeout string, while a message such as "HTTP
        // 500" is shown unchanged.
        val message = if (errorMessage.isEmpty()) appStr(R.string.app_neterror_timeout) else errorMessage
        ToastHelper.showToast(message)
    }
}
