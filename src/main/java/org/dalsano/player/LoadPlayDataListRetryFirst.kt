/*
 * Retry action for a busy, timeout or unknown-host chapter failure that calls loadPlayDataList
 * again with the same novel, chapter, position, autoPlay and subtitle settings.
 */
package org.dalsano.player

import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

/**
 * 播放器-请求章节出错-重试
 */
internal class LoadPlayDataListRetryFirst(
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
    private val chapter: UNovelChapter,
    private val position: Long,
    private val autoPlay: Boolean,
    private val subtitleOn: Boolean,
    private val subtitle: SubtitleHelper.SubtitleData?,
) : () -> Unit {
    override fun invoke() {
        // The fifth argument is always passed as false.
        activity.loadPlayDataList(
            novel, chapter, position, autoPlay,
            false, subtitleOn, subtitle
        )
    }
}
