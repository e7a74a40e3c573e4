/*
 * Handles a failed load that was started for a specific episode. It logs, prints the trace in
 * debug, then branches on the exception type. The retry actions it builds carry both dramaId and
 * episodeId, so a retry asks the activity for the same episode again rather than letting it
 * choose.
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
 * @param episodeId 初始播放的章节ID，用于重试时保持
 */
class DramaPlayerActivityLoadDataClosure16(
    private val dramaId:String,
    private val activity: DramaPlayerActivity,
    val episodeId: String?,
) :suspend (CoroutineScope, Throwable) ->  Unit{
    override suspend operator fun invoke(coroutineScope: CoroutineScope, error: Throwable) {
        UEvt.logDramaInfoStart(dramaId, true)
        printStackTraceOnDebug(error)
        // Only these three exception types count as network errors; subclasses also match because
        // the check uses `is`.
        val isNetError = error is NetErrorServerBusyException
                || error is NetErrorTimeoutException
                || error is NetErrorUnhostException

        if (isNetError) {
            // A null message becomes an empty string for both the toast and the retry view text.
            ToastHelper.showToast(error.message ?: "")
            activity.showRetryView(error.message ?: "",LoadDataErrorRetryNetAction(activity, dramaId, episodeId))
        } else {
            // A 404 shows neither a toast nor a retry view, so the user gets no retry path here.
            if (error is Resource404Exception) {
                activity.showDramaContent404(dramaId)
                UEvt.logDrama404(dramaId)
            } else {
                printStackTraceOnDebug(error)
                ToastHelper.showToast(appCtx.getString(R.string.drama_info_failed))
                // The generic retry action keeps episodeId, the same as the network branch.
                activity.showRetryView(appCtx.getString(R.string.drama_info_failed),LoadDataErrorRetryGenericAction(activity, dramaId, episodeId))
            }
        }
    }
}
