/*
 * Registers the activity's video player view as the picture-in-picture animation hint view.
 */
package org.dalsano.player

import androidx.activity.trackPipAnimationHintView
import kotlinx.coroutines.CoroutineScope

/**
 * 画中画提示跟踪类
 *
 * 用于跟踪视频播放器视图，作为画中画动画的提示区域
 */
internal class DramaPlayerActivityOnActivityCreatedClosure21x1(private val activity: DramaPlayerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no player there is nothing to track, so the call is skipped.
        val player = activity.gSYVideoPlayer ?: return
        activity.trackPipAnimationHintView(player)
    }


}
