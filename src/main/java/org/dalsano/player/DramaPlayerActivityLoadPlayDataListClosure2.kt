/*
 * Puts the player screen into its loading state. It hides the retry view and closes dialogs,
 * ignoring any failure from closing them. If a binding exists, it shows the video player with its
 * loading indicator and the novel cover as a thumbnail, and hides the separate idLoading view.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.dbv1.UNovel

/// 显示加载的播放器
internal class DramaPlayerActivityLoadPlayDataListClosure2(
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.hideRetryView()

        // 关闭可能存在的弹框，忽略异常
        runCatching {
            activity.closeDialogs()
        }

        // With no binding, only the retry view and the dialogs are handled; no views are changed.
        val binding = activity.binding ?: return

        binding.videoPlayer.visible()
        binding.videoPlayer.showLoading()
        binding.idLoading.gone()
        // A null cover URL is passed as an empty string.
        binding.videoPlayer.showThumb(novel.cover_url ?: "")
    }
}
