/*
 * Builds the drama record and its episode list for an id by merging the fresh data d with any
 * stored row. It returns them as a map under the keys "drama" and "episode". The local episode
 * cache is tried first, and the network only when the cache is incomplete or lacks the last
 * watched episode. Each successful path stamps lastTime, resets lastCheckCount and saves the
 * record before returning.
 */
package org.dalsano.player

import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import org.jalbelia.module.drama.UDramaApiRepo
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.quavitix.artmoze.mapper.UDramaData.Companion.toDramaInfo
import org.dalsano.quavitix.artmoze.mapper.UDramaData.Companion.updateDramaInfo
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.db.isFullLoaded
import org.dalsano.shortdrama.db.lastWatchEpisodeTitle
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.UNovelCacheHelp

/**
 * 加载剧集相关信息
 */
class YTDramaPlayerActivityLoadDataClosure9(
    private val id: String,
    private val d: UDramaData
) : suspend (CoroutineScope) -> Map<String, Serializable> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, Serializable> {
        val db = appDbV1.novelDao.novel(id)
        // With a stored row, updateDramaInfo merges d into it; without one, toDramaInfo builds a
        // new record from d alone.
        val drama = if (db == null) null else updateDramaInfo(d, db)
        val novel = drama ?: toDramaInfo(d)
        if (db != null) {
            // User state (favourite flag, watch position and title, group) is always taken from
            // the stored row, never from d.
            novel.favFlag = db.favFlag
            novel.lastWatchEpisode = db.lastWatchEpisode
            novel.lastWatchOffset = db.lastWatchOffset
            novel.lastWatchEpisodeTitle = db.lastWatchEpisodeTitle
            novel.group = db.group
            // Stored update info is kept only if it is at least as new as d.updatedby. For
            // example, stored 200 against d 150 keeps the stored values, while stored 100 against
            // 150 keeps the merged ones.
            if (db.episodeUpdateTime >= d.updatedby) {
                novel.lastUpdateBy = db.lastUpdateBy
                novel.episodeUpdateTime = db.episodeUpdateTime
            }
        } else {
            // A drama with no stored row starts in group 0.
            novel.group = 0
        }
        // 本地缓存若缺章节则补拉网络
        val cache = UNovelCacheHelp.loadDramaEpisodes(novel)
        val episode = novel.lastWatchEpisode

        // The cache counts only when fully loaded. If there is a last watched episode, the cache
        // must also contain its episode_id; otherwise control falls through to the remote fetch.
        if (cache != null && cache.isFullLoaded(novel)) {
            if (episode == null) {
                novel.lastTime = TimeUtil.timeInSeconds
                novel.lastCheckCount = 0
                appDbV1.novelDao.insert(novel)
                return mapOf("drama" to novel, "episode" to cache)
            } else {
                val selected = cache.data?.find { it.episode_id == episode.episode_id }
                if (selected != null) {
                    novel.lastTime = TimeUtil.timeInSeconds
                    novel.lastCheckCount = 0
                    appDbV1.novelDao.insert(novel)
                    return mapOf("drama" to novel, "episode" to cache)
                }
            }
        }

        val remote = UDramaApiRepo.apiRepo.dramaEpisodes(novel)
        if (remote != null && remote.isFullLoaded(novel)) {
            novel.lastTime = TimeUtil.timeInSeconds
            // Only the remote path refreshes episodeUpdateTime, taking it from the fetched list.
            novel.episodeUpdateTime = remote.updateTime
            novel.lastCheckCount = 0
            appDbV1.novelDao.insert(novel)
            return mapOf("drama" to novel, "episode" to remote)
        }

        // Reached when the remote result is null or not fully loaded.
        throw NetErrorTimeoutException()
    }
}
