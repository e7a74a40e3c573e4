package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.core.app.widget.dialog.showLoading

/**
 * 该类在协程中执行，显示加载对话框并暂停视频播放
 */
internal class DramaPlayerActivityOnActivityCreatedClosure13x1x2(private val binding: ActivityVideoPlayerBinding, private val activity: DramaPlayerActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * 此函数在调用时会显示一个加载对话框，并暂停视频播放器
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 显示加载对话框
        showLoading(activity)
        // 暂停视频播放器
        binding.videoPlayer.onVideoPause()
    }

}
