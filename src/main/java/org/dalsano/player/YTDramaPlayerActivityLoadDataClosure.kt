/*
 * Loads a drama and its episode list for the player. Local database fields are merged into the
 * passed drama, then cached episodes are used if there are any, and otherwise the list is fetched
 * from the server. On both paths the drama is saved with a fresh lastTime and lastCheckCount set
 * to 0, and the result is a map with the keys "drama" and "episode".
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

class YTDramaPlayerActivityLoadDataClosure(
        private val drama: UNovel
) : suspend (CoroutineScope) -> Map<String, Serializable> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, Serializable> {
        val storedDrama = appDbV1.novelDao.novel(drama.id)
        // 本地默认值
        if (storedDrama != null) {
            drama.favFlag = storedDrama.favFlag
            drama.lastWatchEpisode = storedDrama.lastWatchEpisode
            drama.lastWatchOffset = storedDrama.lastWatchOffset
            drama.group = storedDrama.group
            // 本地更新时间不早于服务器时，保留本地的更新信息
            if (storedDrama.episodeUpdateTime >= drama.episodeUpdateTime) {
                drama.lastUpdateBy = storedDrama.lastUpdateBy
                drama.episodeUpdateTime = storedDrama.episodeUpdateTime
            }
        } else {
            drama.group = 0
        }
        // 先读取本地缓存的剧集
        var episodes = UNovelCacheHelp.loadDramaEpisodes(drama)
        val requestEpisode = drama.lastWatchEpisode
        if (episodes == null || episodes.isEmpty) {
            episodes = UDramaApiRepo.apiRepo.dramaEpisodes(drama)
            // A missing or partly loaded list is reported as a timeout error rather than returned
            // incomplete.
            if (episodes == null || !episodes.isFullLoaded(drama)) {
                throw NetErrorTimeoutException()
            }
            // 更新数据库
            drama.apply {
                lastTime = TimeUtil.getTimeInSeconds()
                // Only the fetch path takes episodeUpdateTime from the list; the cache path keeps
                // the merged value.
                episodeUpdateTime = episodes!!.updateTime
                lastCheckCount = 0
                appDbV1.novelDao.insert(this)
            }
            return mapOf("drama" to drama, "episode" to episodes!!)
        } else {
            // 更新数据库的数据
            drama.apply { lastTime = TimeUtil.getTimeInSeconds(); lastCheckCount = 0 }
            appDbV1.novelDao.insert(drama)
            return mapOf("drama" to drama, "episode" to episodes)
        }
    }
}
