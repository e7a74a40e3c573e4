/*
 * Applies freshly prepared drama data to the player screen. It reveals the player, clears the
 * loading view and logs the start. It then picks the episode to play and passes it, with the
 * drama, episode list and subtitles, to the activity.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.shortdrama.reader.UNovelCacheHelp

/**
 * loadData: 准备播放数据
 */
class DramaPlayerActivityLoadDataClosure15(
    val episodeId:String?,
    val activity: DramaPlayerActivity,
) :suspend (CoroutineScope, UNovelCacheHelp.DramaPlayPrepareData) ->  Unit{
    override suspend operator fun invoke(
        scope: CoroutineScope,
        prepareData: UNovelCacheHelp.DramaPlayPrepareData
    ) {
        val drama = prepareData.drama
        val episodeData = prepareData.episodeData
        // Without a view binding the callback returns early, so no UI change, logging or data
        // update happens.
        val binding = activity.binding?:return
        binding.videoPlayer.visible()
        binding.videoPlayer.showFollowView()
        binding.idLoading.gone()
        binding.idLoading.reset()
        UEvt.logDramaInfoStart(drama.id, true)
        var episodeId = this@DramaPlayerActivityLoadDataClosure15.episodeId
        // A null or empty requested id falls back to the last-watched episode id, which may itself
        // be null.
        if (episodeId.isNullOrEmpty()) {
            episodeId = drama.lastWatchEpisode?.episode_id
        }
        val result = kotlin.runCatching {
            // Lookup order is the requested id, then the last-watched id, then the first listed
            // episode; an empty list yields null.
            var episode =
                episodeData.data.firstOrNull { it.episode_id == episodeId }
            if (episode == null) {
                episode = episodeData.data.firstOrNull { it.episode_id == drama.lastWatchEpisode?.episode_id }
            }
            if (episode == null) {
                episode = episodeData.data.firstOrNull()
            }
            episode
        }
        val firstEpisode = if (result.isFailure) episodeData.data.firstOrNull() else result.getOrNull()
        activity.updateDramaDataFromCallback(
            drama, episodeData,firstEpisode,
            prepareData.subTitleData
        )
    }
}
