/*
 * Retry action for a generic chapter failure; it reloads the same novel, chapter, position and
 * subtitle settings.
 */
package org.dalsano.player

import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

/**
 * 播放器-请求章节出错-重试
 */
internal class LoadPlayDataListRetrySecond(
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
    private val chapter: UNovelChapter,
    private val position: Long,
    private val subtitleOn: Boolean,
    private val subtitle: SubtitleHelper.SubtitleData?,
) : () -> Unit {
    override fun invoke() {
        // autoPlay is fixed to true here, and the fifth argument is always false.
        activity.loadPlayDataList(
            novel, chapter, position, true,
            false, subtitleOn, subtitle
        )
    }
}
