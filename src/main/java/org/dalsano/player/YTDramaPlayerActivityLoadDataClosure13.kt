/*
 * Loads a drama and its episode list by id and returns them in a map under the keys "drama" and
 * "episode". The drama is read from the local database first; if it is absent, its detail is
 * fetched from the API and stored. Cached episodes are used only when they are fully loaded;
 * otherwise the episode list is fetched from the network. A missing drama or an incomplete episode
 * list ends in NetErrorTimeoutException.
 */
package org.dalsano.player

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope

import org.jalbelia.module.drama.ApiDramaApiRepo
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.db.isFullLoaded
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.UNovelCacheHelp

internal class YTDramaPlayerActivityLoadDataClosure13(
    private val dramaId: String,
) : suspend (CoroutineScope) -> Map<String, Serializable> {

    override suspend fun invoke(scope: CoroutineScope): Map<String, Serializable> {
        var drama = appDbV1.novelDao.novel(dramaId)
        var episode: UNovelEpisodeData? = null
        if (drama != null) {
            // Episodes are read from the cache only for a drama already stored locally, so a
            // freshly fetched drama keeps episode null and goes to the network path.
            episode = UNovelCacheHelp.loadDramaEpisodes(drama)
        } else {
            // Not stored locally: fetch the detail and persist it
            drama = runCatching {
                ApiDramaApiRepo.apiRepo.dramaDetail(dramaId)?.also { appDbV1.novelDao.insert(it) }
            }.getOrElse {
                // A failed detail request is turned into null here, so the check below reports it
                // as a timeout.
                it.printStackTraceOnDebug()
                null
            }
        }
        if (drama == null) {
            throw NetErrorTimeoutException()
        }
        if (episode != null && episode.isFullLoaded(drama)) {
            // The drama is marked as checked now, with its check counter reset, then saved.
            drama.lastTime = TimeUtil.timeInSeconds
            drama.lastCheckCount = 0
            appDbV1.novelDao.insert(drama)
            return mapOf(
                "drama" to drama,
                "episode" to episode,
            )
        } else {
            val episodes: UNovelEpisodeData? = ApiDramaApiRepo.apiRepo.dramaEpisodes(drama)
            // Total and update time are saved even when the list is not complete, before the
            // completeness check below decides whether to return or throw.
            if (episodes != null && !episodes.isEmpty) {
                drama.total_episodes = episodes.total
                drama.episodeUpdateTime = episodes.updateTime
                appDbV1.novelDao.insert(drama)
            }

            if (episodes != null && episodes.isFullLoaded(drama)) {
                // The episode cache is written only for a complete list.
                UNovelCacheHelp.saveUNovelEpisodeData(drama, episodes)
                drama.lastTime = TimeUtil.timeInSeconds
                drama.lastCheckCount = 0
                appDbV1.novelDao.insert(drama)
                return mapOf(
                    "drama" to drama,
                    "episode" to episodes,
                )
            } else {
                throw NetErrorTimeoutException()
            }
        }
    }
}
