/*
 * Hides the loader and sets up the player with the model and cache options. Only when setup
 * succeeds does it record the episode, offset, title and time on the novel. It then starts
 * playback and preloads the next episode.
 */
package org.dalsano.player

import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.db.setLastWatchEpisodeTitle
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.getAppDbV1

internal class DramaPlayerActivityPlayVideoModelClosure4(
    private val binding: ActivityVideoPlayerBinding,
    private val model: UDramaVideoModel,
    private val shouldCache: Boolean,
    private val cacheFile: File?,
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.videoPlayer.hideLoading()
        // A false result from setUp skips the save, playback and preloading, and the loader stays
        // hidden.
        if (binding.videoPlayer.setUp(model, shouldCache, 0, cacheFile, emptyMap())) {
            // The novel update and insert run inside the view model's execute block. Playback
            // starts right after this call returns.
            activity.viewModel.execute {
                novel.lastWatchEpisode = model.episodeItem
                novel.lastWatchOffset = model.seekPosition
                novel.setLastWatchEpisodeTitle(model.episodeItem.formatTitle())
                novel.lastTime = TimeUtil.getTimeInSeconds()
                // Resets lastCheckCount to 0 whenever a new episode is set up.
                novel.lastCheckCount = 0
                getAppDbV1().novelDao.insert(novel)
            }
            binding.videoPlayer.startPlayLogic()
            activity.preloadNext()
        }
    }
}
