/*
 * Handles a failed share attempt: logs the throwable, closes dialogs, shows the same failure toast
 * as an empty template, and resumes the video player.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

/**
 * 用于处理剧情分享失败的类
 *
 * 它在剧情分享失败时关闭当前的对话框，显示错误消息，并恢复视频播放。
 */
internal class DramaPlayerActivityOnActivityCreatedClosure13x1x4(
    private val binding: ActivityVideoPlayerBinding,
    private val activity: DramaPlayerActivity
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        // 打印错误堆栈以便调试
        error.printStackTrace()
        // A failure while closing dialogs is ignored, so the toast and resume still run.
        runCatching { activity.closeDialogs() }
        ToastHelper.showToast(appStr(R.string.open_uri_failed))
        binding.videoPlayer.onVideoResume()
    }

}
