/*
 * Handles a failed first load of a drama. It logs, prints the trace in debug and picks the error
 * UI from the exception type. Unlike the episode-aware handler, its retry actions hold only
 * dramaId, so every retry reloads with a null episode id.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.exception.NetErrorServerBusyException
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.NetErrorUnhostException
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appCtx
import org.dalsano.core.fire.UEvt

/**
 * 加载数据失败后的错误处理器
 *
 * 作用：
 * 1. 记录错误日志
 * 2. 根据异常类型展示对应的错误UI
 * 3. 提供重试功能
 * 4. 处理特殊错误（如404）
 *
 * 错误分类：
 * - 网络错误（服务器繁忙、超时、无法连接）：提示错误信息 + 重试视图
 * - 资源不存在（404）：显示404内容
 * - 其他错误：显示通用错误提示 + 重试视图
 *
 * @param dramaId 短剧ID，用于记录日志和重试
 * @param activity 播放器Activity，用于操作UI
 */
class DramaPlayerActivityLoadDataClosure4(
    private val dramaId:String,
    private val activity: DramaPlayerActivity,
) :suspend (CoroutineScope, Throwable) ->  Unit{
    override suspend operator fun invoke(coroutineScope: CoroutineScope, error: Throwable) {
        UEvt.logDramaInfoStart(dramaId, true)
        printStackTraceOnDebug(error)
        // The network branch matches instances of these three types, subclasses included.
        val isNetError = error is NetErrorServerBusyException
                || error is NetErrorTimeoutException
                || error is NetErrorUnhostException

        if (isNetError) {
            // A null message falls back to an empty string for the toast and the retry text.
            ToastHelper.showToast(error.message ?: "")
            activity.showRetryView(error.message ?: "",LoadDataFirstRetryNetAction(activity, dramaId))
        } else {
            // A 404 ends with the 404 content and an event log, with no retry view.
            if (error is Resource404Exception) {
                activity.showDramaContent404(dramaId)
                UEvt.logDrama404(dramaId)
            } else {
                printStackTraceOnDebug(error)
                ToastHelper.showToast(appCtx.getString(R.string.drama_info_failed))
                // The retry passes only dramaId; no episode id is kept for retry.
                activity.showRetryView(appCtx.getString(R.string.drama_info_failed),LoadDataFirstRetryGenericAction(activity, dramaId))
            }
        }
    }
}
