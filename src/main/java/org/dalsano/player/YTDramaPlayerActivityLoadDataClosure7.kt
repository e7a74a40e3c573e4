/*
 * Applies a loaded drama and its episodes to the player screen. It reads both values from the
 * result map, shows the video player and hides the loading view. It then records the chapter and
 * seek position as the last watched point before handing everything to updateDramaData.
 */
package org.dalsano.player

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope

import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.player.yt.YTDramaPlayData
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData

internal class YTDramaPlayerActivityLoadDataClosure7(
    private val activity: YTDramaPlayerActivity,
    private val chapter: UNovelChapter,
    private val playData: YTDramaPlayData,
) : suspend (CoroutineScope, Map<String, Serializable>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, result: Map<String, Serializable>) {
        // The casts expect the keys set by the loaders, so a missing or differently typed entry
        // throws.
        val drama = result["drama"] as UNovel
        val episodes = result["episode"] as UNovelEpisodeData
        // If the binding is gone, nothing is updated.
        val vb = activity.binding ?: return
        vb.videoPlayer.visible()
        vb.videoPlayer.showFollowView()
        vb.idLoading.gone()
        vb.idLoading.reset()
        UEvt.logDramaInfoStart(drama.id, true)
        UEvt.logDramaInfoStart(drama.id, true)
        drama.lastWatchEpisode = chapter
        // The stored offset comes from the play data's seek position.
        drama.lastWatchOffset = playData.seekPosition
        activity.updateDramaData(drama, episodes, chapter)
    }
}
