/*
 * Keeps the player binding so that, when invoked later as a callback, it resumes the video player.
 */
package org.dalsano.player

import org.quavitix.app.databinding.ActivityVideoPlayerBinding

/**
 * 用于恢复视频播放的类
 *
 * @param binding 视频播放器的视图绑定，用于获取播放器并恢复播放
 */
internal class ResumeVideoAction(private val binding: ActivityVideoPlayerBinding) : () -> Unit {

    /**
     * 调用此函数以恢复视频播放
     */
    override fun invoke() {
        binding.videoPlayer.onVideoResume()
    }
    
}
