/*
 * Handles a failed drama-info load for one novel by choosing a screen reaction from the exception
 * type. Busy-server, timeout and unreachable-host errors toast the exception message and show a
 * retry view backed by DramaPlayerActivityLoadDataClosure8x1. A Resource404Exception shows the
 * activity's 404 content and logs a 404 event. Any other error shows the drama_info_failed string
 * with a retry view backed by DramaPlayerActivityLoadDataClosure8x2.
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
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 处理加载数据异常
 */
internal class DramaPlayerActivityLoadDataClosure8(
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, exception: Throwable) {
        // Runs for every exception, before any branch is chosen, so the info-start event is logged
        // even when the load ends in a 404.
        UEvt.logDramaInfoStart(novel.id, true)
        exception.printStackTraceOnDebug()
        when {
            /// 需要重试情况 : 1 服务器繁忙 2 网络超时 3 网络错误
            exception is NetErrorServerBusyException
                    || exception is NetErrorTimeoutException
                    || exception is NetErrorUnhostException
                -> {

                // A null message becomes an empty string, both in the toast and in the retry view
                // text.
                ToastHelper.showToast( exception.message ?: "")
                // The retry action is given the same activity and novel that this handler was
                // built with.
                activity.showRetryView(exception.message ?: "", DramaPlayerActivityLoadDataClosure8x1(activity, novel))
            }

            /// 404异常
            exception is Resource404Exception -> {
                activity.showDramaContent404(novel.id)
                UEvt.logDrama404(novel.id)
            }

            else -> {
                exception.printStackTraceOnDebug()
                ToastHelper.showToast(appCtx.getString(R.string.drama_info_failed))
                // The retry view reuses the toast's resource string, so both show the same text.
                val message = appCtx.getString(R.string.drama_info_failed)
                activity.showRetryView(message, DramaPlayerActivityLoadDataClosure8x2(activity, novel))
            }
        }
    }
}
