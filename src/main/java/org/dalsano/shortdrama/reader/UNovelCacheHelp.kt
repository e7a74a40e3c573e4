package org.dalsano.shortdrama.reader

import java.io.File
import org.dalsano.core.extension.getAppCtx
import org.dalsano.player.cc.SubtitleHelper
import org.dalsano.shortdrama.cache.PathUtil
import org.dalsano.shortdrama.db.isFullLoaded
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.dbv1.appDbV1
import org.jalbelia.module.drama.UDramaApiRepo

/**
 * Local files of a novel or drama: its episode list (episodes.json) and the content of each
 * chapter (one file per chapter, named by UNovelChapter.fileName), in one folder per book.
 */
object UNovelCacheHelp {

    private const val EPISODES_FILE = "episodes.json"

    /** What the player needs to start: the drama, its full episode list and its subtitles. */
    class DramaPlayPrepareData(
        val drama: UNovel,
        val episodeData: UNovelEpisodeData,
        val subTitleData: SubtitleHelper.SubtitleData?,
    )

    private fun novelDir(novel: UNovel): File =
        File(getAppCtx().filesDir, "novels/" + PathUtil.formatStringForPath(novel.id))

    private fun chapterFile(novel: UNovel, chapter: UNovelChapter): File =
        File(novelDir(novel), chapter.fileName)

    fun loadDramaEpisodes(novel: UNovel): UNovelEpisodeData? {
        val file = File(novelDir(novel), EPISODES_FILE)
        if (!file.exists()) return null
        return runCatching { UNovelEpisodeData.fromJson(file.readText()) }.getOrNull()
    }

    fun saveUNovelEpisodeData(novel: UNovel, data: UNovelEpisodeData) {
        runCatching {
            val dir = novelDir(novel)
            dir.mkdirs()
            File(dir, EPISODES_FILE).writeText(data.toJson())
        }
    }

    /**
     * Makes sure the episode list is complete: the cached one when it is full and not older than the
     * drama's episode update, else a fresh one from the drama's module. Null when none can be had.
     * With loadSubtitle the drama's subtitle list is loaded too.
     */
    fun checkAndUpdateDramaAndEpisode(novel: UNovel, loadSubtitle: Boolean = true): DramaPlayPrepareData? {
        var episodes = loadDramaEpisodes(novel)
        if (episodes == null || !episodes.isFullLoaded(novel)) {
            val fresh = UDramaApiRepo.apiRepo.dramaEpisodes(novel)
            if (fresh != null && !fresh.isEmpty) {
                novel.total_episodes = fresh.total
                novel.episodeUpdateTime = fresh.updateTime
                novel.lastCheckCount = 0
                // A stored drama keeps its user state (follow, history, progress); only its episode
                // counters are brought up to date.
                appDbV1.novelDao.novel(novel.id)?.let { stored ->
                    stored.total_episodes = fresh.total
                    stored.episodeUpdateTime = fresh.updateTime
                    stored.lastCheckCount = 0
                    appDbV1.novelDao.insert(stored)
                }
                episodes = fresh
            }
        }
        if (episodes == null || episodes.isEmpty) return null
        val subtitle = if (loadSubtitle) runCatching { SubtitleHelper.loadSubTitle(novel.id) }.getOrNull() else null
        return DramaPlayPrepareData(novel, episodes, subtitle)
    }

    fun hasContentCache(novel: UNovel, chapter: UNovelChapter): Boolean = chapterFile(novel, chapter).exists()

    fun getContentCache(novel: UNovel, chapter: UNovelChapter): ContentCache? {
        val file = chapterFile(novel, chapter)
        if (!file.exists()) return null
        return ContentCache.fromJson(runCatching { file.readText() }.getOrNull())
    }

    /** Only a successful, cacheable content is written. */
    fun saveContentCache(novel: UNovel, chapter: UNovelChapter, content: ContentCache) {
        if (!content.enableCached) return
        runCatching {
            val file = chapterFile(novel, chapter)
            file.parentFile?.mkdirs()
            file.writeText(ContentCache.toJson(content))
            content.load()
        }
    }

    fun delNovelChapterContent(novel: UNovel, chapter: UNovelChapter) {
        chapterFile(novel, chapter).delete()
    }

    /** Names of the chapter files cached for this book. */
    fun getCachedEpisodeFiles(novel: UNovel): List<String> =
        novelDir(novel).list()?.filter { it != EPISODES_FILE } ?: listOf()

    fun clearAllCache(novel: UNovel) {
        novelDir(novel).deleteRecursively()
    }
}
