/*
 * Builds the playable video models for one episode of a novel. With need200 set, the local content
 * cache is checked first. Otherwise, or on a cache miss, content comes from apiRepo.dramaContents,
 * and non-VIP users in free mode use up the stored free episode count. Each content entry becomes
 * a UDramaVideoModel with subtitles and a seek position. Playable entries are written back to the
 * cache, and the list is returned sorted by order(). On any failure with need200 set, a playable
 * cached entry for the episode is returned as a one-item list; otherwise the error is rethrown.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.EpisodeContentHelpler
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

/// 加载指定剧集的具体播放信息
internal class DramaPlayerActivityLoadPlayDataListClosure(
    private val activity: DramaPlayerActivity,
    private val need200: Boolean,
    private val freeMode: Boolean,
    private val novel : UNovel,
    private val episode: UNovelChapter,
    private val lastPlayPosition: Long,
) : suspend (CoroutineScope) -> List<UDramaVideoModel> {

    override suspend fun invoke(scope: CoroutineScope): List<UDramaVideoModel> {
        val episodeData: List<UNovelChapter>? = activity.episodeData?.data
        val dbFind = mutableListOf<EpisodeContentCache>()
        val result = mutableListOf<UDramaVideoModel>()
        val dbSave = mutableListOf<UNovelChapter>()
        try {
            // The result is -1 when the episode list is null or lacks the episode. In that case
            // dbSave stays empty, nothing is loaded, no 404 is raised, and an empty list is
            // returned.
            val find = episodeData?.indexOfFirst { it.episode_id == episode.episode_id } ?: -1
            if (find >= 0 && episodeData != null) {
                // dbSave holds at most this one chapter, the requested episode.
                dbSave.add(episodeData[find])
                val networkFind = mutableListOf<UNovelChapter>()

                if (need200) { // 需要先从数据库里查找
                    for (x in dbSave) {
                        val cache =
                            EpisodeContentHelpler.dramaResource(novel.id, x.episode_id)
                        // A stored entry counts only if canPlay() is true; a stored but unplayable
                        // entry is fetched again from the network.
                        if (cache != null && cache.canPlay()) {
                            dbFind.add(cache)
                        } else {
                            networkFind.add(x)
                        }
                    }
                } else {//不需要从数据库里查找 直接从网络加载
                    networkFind.addAll(dbSave)
                }

                if (networkFind.isNotEmpty()) { // 从网络加载剧集具体播放信息
                    // 如果是vip 不扣减 freeCount；非vip 且启用免费模式时扣减 freeCount
                    val isVIP = AccountManagerService.isVIP
                    val freeEpisodeCount = AppSettings.instance.freeEpisodeCount
                    // Free mode is requested only while the count is above zero. For example, a
                    // count of 0 sends the request with free mode off even when freeMode is true.
                    val freeMode1 = freeMode && (freeEpisodeCount > 0)
                    val networkData = activity.apiRepo.dramaContents(novel, networkFind.toList(), freeMode1)
                    // VIP users keep their count, even though their request may have used free
                    // mode.
                    if (freeMode1 && !isVIP) {
                        val loadRealCount = networkFind.size
                        // The count never goes below zero. For example, a count of 3 with 1 loaded
                        // leaves 2, and a count of 1 with 2 loaded is set to 0.
                        if (loadRealCount <= AppSettings.instance.freeEpisodeCount) {
                            AppSettings.instance.freeEpisodeCount -= loadRealCount
                        } else {
                            // 如果loadRealCount > freeEpisodeCount
                            val tmp = AppSettings.instance.freeEpisodeCount
                            AppSettings.instance.freeEpisodeCount = 0
                        }
                    }
                    networkData.forEach { dbFind.add(it) }
                }
            }

            dbFind.forEachIndexed foreach@{ _ , cach ->
                val position : Long = if (cach.episodeId == episode.episode_id) lastPlayPosition else 0
                val item  = activity.subTitleData?.subTitleItem(cach.episodeId) //字幕内容

                val model = UDramaVideoModel(
                    dramaTitle = novel.title,
                    cover = novel.cover_url ?: "",
                    resource = cach,
                    episodeItem = episodeData!!.first { it.episode_id == cach.episodeId },
                    seekPosition = 0,
                    subTitle = item
                )
                model.seekPosition=position
                result.add(model)
            }
            // The episode was found, but neither the cache nor the network yielded content. The
            // resulting 404 goes through the catch block below like any other error.
            if (episodeData?.isNotEmpty() == true && dbSave.isNotEmpty() && dbFind.isEmpty()) {
                throw Resource404Exception().apply { printStackTrace() }
            }

            // 保存可播放的 drama_contents
            val needCache = dbFind.filter { it.canPlay() }
            // Only entries with canPlay() true are stored; entries that were read from the cache
            // are inserted again.
            EpisodeContentHelpler.insert(*needCache.toTypedArray())
            return result.sortedBy { it.order() }

        } catch (e: Throwable) {
            e.printStackTraceOnDebug()
            // The fallback looks up the cache by episode.novel_id rather than novel.id.
            return if (need200) {
                val dbCache =
                    EpisodeContentHelpler.dramaResource(episode.novel_id, episode.episode_id)
                if (dbCache != null && dbCache.canPlay()) { // 查询到合法的数据  直接播放
                    val model = UDramaVideoModel(
                        dramaTitle = novel.title,
                        cover = novel.cover_url ?: "",
                        resource = dbCache,
                        episodeItem = episode,
                        seekPosition = lastPlayPosition,
                        subTitle = activity.subTitleData?.subTitleItem(episode.episode_id) //字幕内容
                    )
                    model.seekPosition=lastPlayPosition
                    listOf(model)
                } else {
                    // When no playable cached copy exists, the original exception is rethrown
                    // unchanged.
                    throw e
                }
            } else {
                throw e
            }
        }
    }
}
