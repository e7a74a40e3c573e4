/*
 * Applies prepared data when the chapter and play data are already known. It shows the player,
 * clears loading and logs the start, then records the chapter and seek position as the last watch
 * before calling updateDramaData.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.reader.UNovelCacheHelp

/**
 * 应用准备好的播放数据到播放器
 *
 * 作用：将准备好的数据应用到播放器和相关UI
 *
 * @param chapter 最终确定的章节信息
 * @param data 播放数据（包含视频资源、播放位置等）
 */
class DramaPlayerActivityLoadDataClosure7(
    private val activity: DramaPlayerActivity,
    private val chapter: UNovelChapter,
    private val data: UDramaPlayData
):suspend (CoroutineScope, UNovelCacheHelp.DramaPlayPrepareData) -> Unit {
    override suspend operator fun invoke(
        scope: CoroutineScope,
        prepareData: UNovelCacheHelp.DramaPlayPrepareData
    ) {
        val drama = prepareData.drama
        val episodeData = prepareData.episodeData
        // With no binding it returns early, and the last-watch fields below stay unchanged.
        val binding = activity.binding ?: return

        binding.videoPlayer.visible()
        binding.videoPlayer.showFollowView()
        binding.idLoading.gone()
        binding.idLoading.reset()
        UEvt.logDramaInfoStart(drama.id, true)

        // Mutates the drama object from prepareData before it is handed to updateDramaData.
        drama.lastWatchEpisode = chapter
        drama.lastWatchOffset = data.seekPosition

        val subTitleData = prepareData.subTitleData
        val resource = data.resource
        activity.updateDramaData(drama,episodeData,chapter, subTitleData,resource)
    }
}
