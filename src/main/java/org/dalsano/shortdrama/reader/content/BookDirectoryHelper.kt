/*
 * Builds a novel's chapter directory. It uses chapters stored in the local database when they
 * cover the novel's known episode count, and otherwise fetches them from the API and stores both
 * the novel and its chapters.
 */
package org.dalsano.shortdrama.reader.content

import androidx.annotation.WorkerThread
import org.jalbelia.module.novel.UNovelApiRepo
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.exception.DirectoryNotFoundException

object BookDirectoryHelper {

    @WorkerThread
    @Throws(Throwable::class)
    fun loadFullDirectory(
        novel: UNovel, userCache: Boolean = true
    ): UNovelEpisodeData {
        // 获取全部章节列表 save episode info; get chapter directory from database;
        val novelId = novel.id
        // A total_episodes of zero or less skips the cache, because no stored list can then be
        // shown to be complete.
        if (userCache && novel.total_episodes > 0) {
            val dbOut = appDbV1.chapterDao.getChapterList(novelId)
            // the cached directory is complete, use it
            if (novel.total_episodes <= dbOut.size) {
                novel.newstChapter = dbOut.lastOrNull()
                return UNovelEpisodeData(dbOut, novelId, novel.total_episodes, novel.lastCheckTime)
            }
        }

        // call api;
        val result = UNovelApiRepo.apiRepo.novelEpisodes(novel)
            ?: throw DirectoryNotFoundException(novel.id)
        //目录更新后更新 novel 缓存
        novel.newstChapter = result.data.lastOrNull()
        appDbV1.novelDao.insert(novel)
        //save chapter info;
        appDbV1.chapterDao.insert(*result.data.toTypedArray())
        return result
    }
}
