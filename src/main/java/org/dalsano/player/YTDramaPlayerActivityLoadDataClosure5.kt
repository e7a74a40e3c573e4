/*
 * Loads the episode list for a drama already in hand and returns both under "drama" and "episode".
 * The cache is used when it is fully loaded and either no episode was last watched or the last
 * watched episode is in it. Otherwise the list is fetched from the network, and an incomplete
 * response throws NetErrorTimeoutException. Both paths stamp the check time and save the drama.
 */
package org.dalsano.player

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope

import org.jalbelia.module.drama.UDramaApiRepo
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.db.isFullLoaded
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.UNovelCacheHelp

internal class YTDramaPlayerActivityLoadDataClosure5(
    private val novel: UNovel,
) : suspend (CoroutineScope) -> Map<String, Serializable> {

    override suspend fun invoke(scope: CoroutineScope): Map<String, Serializable> {
        // group is set to 0 before any return, so both paths save the drama with it.
        novel.group = 0
        var isRequire = true
        val episodes = UNovelCacheHelp.loadDramaEpisodes(novel)
        val chapter = novel.lastWatchEpisode
        if (episodes != null && episodes.isFullLoaded(novel)) {
            if (chapter == null) {
                isRequire = false
            } else {
                // For example, if the last watched episode_id is missing from a complete cached
                // list, isRequire stays true and the list is fetched again.
                val target = episodes.data?.find { it.episode_id == chapter.episode_id }
                if (target != null) {
                    isRequire = false
                }
            }
            // Cached episodes are complete and hold the last watched one
            if (!isRequire) {
                novel.lastTime = TimeUtil.timeInSeconds
                novel.lastCheckCount = 0
                appDbV1.novelDao.insert(novel)
                return mapOf(
                    "drama" to novel,
                    "episode" to episodes,
                )
            }
        }
        val episodes2 = UDramaApiRepo.apiRepo.dramaEpisodes(novel)
        // A null response and an incomplete list are both reported as a timeout.
        if (episodes2 == null || !episodes2.isFullLoaded(novel)) {
            throw NetErrorTimeoutException()
        }

        novel.lastTime = TimeUtil.timeInSeconds
        // episodeUpdateTime is refreshed only on the network path.
        novel.episodeUpdateTime = episodes2.updateTime
        novel.lastCheckCount = 0
        appDbV1.novelDao.insert(novel)
        return mapOf(
            "drama" to novel,
            "episode" to episodes2,
        )
    }
}
