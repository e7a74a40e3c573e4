/*
 * Loads drama detail, episode lists, recommendations and list pages from the service made by
 * ApiRetrofitFactory.createS3Service, and turns the response beans into local UNovel records. Each
 * remote call runs synchronously with execute() inside runCatching. HTTP failures go to
 * ApiHandler.checkHttpCode, non-success bodies go to ApiHandler.checkCode, and thrown exceptions
 * are handled or printed; in all of these cases the method yields null. Detail and episode fetches
 * both call the dramaDetail endpoint and insert the resulting novel into the local database.
 * Episode content is built from the chapters themselves, with no network call.
 */
package org.jalbelia.module.drama

import org.dalsano.core.app.exception.AuthFailedException
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.ApiHandler
import org.dalsano.shortdrama.api.ApiRetrofitFactory
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.db.getSource_drama_id
import org.dalsano.shortdrama.db.toLocalEpisodeResource
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.reader.UNovelCacheHelp

class S3DramaApiRepo :BaseDramaApiRepo(){

    companion object {
        /**
         * A single shared instance, created on first access; Kotlin's default lazy is
         * synchronized.
         */
        val apiRepo by lazy {
            S3DramaApiRepo()
        }
    }
    /**
     * The service is created on first use, so building the repo does no Retrofit setup.
     */
    private val resService by lazy {
        ApiRetrofitFactory.createS3Service()
    }

    private fun s3Detail(u_drama_id: String): UNovel? {
        val bean = runCatching {
            // The server takes the id without the local "apidrama__" prefix, so "apidrama__123" is
            // sent as "123". Every occurrence of the prefix is removed, not only a leading one.
            val response = resService.dramaDetail(u_drama_id.replace("apidrama__",""))?.execute()
            if (response == null) {
                null
            } else if (response.isSuccessful) {
                response.body()
            } else {
                ApiHandler.checkHttpCode(response.code(), "dramaDetail")
                null
            }
        }.getOrElse {
            ApiHandler.handleException(it)
            null
        }
        // A null bean (exception or non-2xx) skips both this branch and the checkCode call below.
        if (bean?.isSuccess() == true) {
            val localNovel = bean.data?.toUNovel()
            val localNovelEpisodeData = bean.data?.episodeData?.toUNovelEpisodeData()
            // If either conversion yields null, nothing is stored, but a non-null localNovel is
            // still returned at the end of this branch.
            if (localNovel != null && localNovelEpisodeData != null) {
                // One seconds value is stamped on both records, so the novel's episodeUpdateTime
                // equals its episode data's updateTime.
                val updateTime = TimeUtil.getTimeInSeconds()
                localNovelEpisodeData.updateTime = updateTime
                localNovel.episodeUpdateTime = updateTime
                // The stored record is looked up under the prefixed local id and handed to
                // updateWatchInfo before the insert.
                getAppDbV1().getNovelDao().novel(u_drama_id)?.let {
                    localNovel.updateWatchInfo(it)
                }
                getAppDbV1().getNovelDao().insert(localNovel)
                //缓存剧集剧集列表
                UNovelCacheHelp.saveUNovelEpisodeData(localNovel, localNovelEpisodeData)
            }
            return localNovel
        }

        // Reached only for a body whose isSuccess() is false; its server code is passed on for
        // checking.
        if (bean != null) {
            ApiHandler.checkCode(bean.code, "dramaDetail")
        }
        return null
    }

    private fun s3DramaEpisodes(cacheNovel: UNovel): UNovelEpisodeData? {
        val novelEpisodes = runCatching {
            // Uses the same endpoint as s3Detail, but only the episode data is returned to the
            // caller.
            val response = resService.dramaDetail(cacheNovel.id.replace("apidrama__",""))?.execute()
            if (response == null) {
                null
            } else if (response.isSuccessful) {
                response.body()
            } else {
                ApiHandler.checkHttpCode(response.code(), "dramaDetail")
                null
            }
        }.getOrElse {
            printStackTraceOnDebug(it)
            ApiHandler.handleException(it)
            null
        }
        if (novelEpisodes?.isSuccess() == true) {
            val localNovel = novelEpisodes.data?.toUNovel()
            val localNovelEpisodeData = novelEpisodes.data?.episodeData?.toUNovelEpisodeData()
            if (localNovel != null && localNovelEpisodeData != null) {
                val updateTime = TimeUtil.getTimeInSeconds()
                localNovelEpisodeData.updateTime = updateTime
                localNovel.episodeUpdateTime = updateTime
                // Watch info comes from the caller's cached novel rather than a fresh database
                // read.
                localNovel.updateWatchInfo(cacheNovel)
                // Unlike s3Detail, the episode data is not passed to UNovelCacheHelp here.
                getAppDbV1().getNovelDao().insert(localNovel)
            }
            // This can be null even after a successful response if the episode data did not
            // convert.
            return localNovelEpisodeData
        }

        if (novelEpisodes != null) {
            ApiHandler.checkCode(novelEpisodes.code, "dramaDetail")
        }
        return null
    }

    override fun dramaContent(
        novel: UNovel,
        chapter: UNovelChapter,
        adFree: Boolean
    ): EpisodeContentCache? {
        val source_drama_id = novel.getSource_drama_id()
        val episodeId= novel.id
        val list= listOf(chapter.episode_id)
        // The result depends only on the chapter and adFree.
        return chapter.toLocalEpisodeResource(adFree)
    }

    override fun dramaContents(
        novel: UNovel,
        chapters: List<UNovelChapter>,
        adFree: Boolean
    ): List<EpisodeContentCache>? {
        val source_drama_id = novel.getSource_drama_id()
        val episodeId= novel.id
        val list= chapters.map {
            it.episode_id
        }
        // mapNotNull drops chapters whose conversion is null, so the list can be shorter than
        // chapters. An empty input gives an empty list.
        return chapters.mapNotNull {
            it.toLocalEpisodeResource(adFree)
        }
    }

    override fun dramaDetail(u_drama_id: String): UNovel? {
       return  s3Detail(u_drama_id)
    }

    override fun dramaEpisodes(cacheNovel: UNovel): UNovelEpisodeData? {
        return  s3DramaEpisodes(cacheNovel)
    }

    override fun dramaRecommends(novel: UNovel): URecommendsDramaListBean? {
        val id = novel.id
        val bean = runCatching {
            val response = resService.dramaRecommends(id.replace("apidrama__",""))?.execute()
            if (response == null) {
                null
            } else if (response.isSuccessful) {
                response.body()
            } else {
                ApiHandler.checkHttpCode(response.code(), "dramaRecommends")
                null
            }
        }.getOrElse {
            printStackTraceOnDebug(it)
            null
        }

        // The response is copied into a new URecommendsDramaListBean: code and msg are kept, and
        // each entry is converted to UNovel. Null data stays null.
        return if (bean?.isSuccess() == true) {
            val allData = URecommendsDramaListBean()
            allData.code = bean.code
            allData.msg = bean.msg
            allData.data = bean.data?.map {
                it.toUNovel()
            }
            // This return leaves the function directly with allData.
            return allData
        } else {
            if (bean != null) {
                ApiHandler.checkCode(bean.code, "updateUserReviewState")
            }
            null
        }
    }

    /**
     * Throws when the call completes without an exception but yields no body, such as a null call
     * or a non-2xx code that checkHttpCode does not throw on.
     */
    @Throws(AuthFailedException::class)
    fun s3NovelList(data_path: String): ListDataHelper.ListResult? {
        val result = runCatching {
            val response = resService.s3NovelList(data_path)?.execute()
            if (response == null) {
                null
            } else if (response.isSuccessful) {
                response.body()
            } else {
                ApiHandler.checkHttpCode(response.code())
                null
            }
        }
        if (result.isSuccess) {
            val data = result.getOrNull() ?: throw AuthFailedException()
            if (data.isSuccess()) {
                return data.toListResult()
            }
            ApiHandler.checkCode(data.code, "dynamicNode:$data_path")
        }

        // Exceptions are handled here after the fact and null is returned. This includes any
        // exception that checkHttpCode throws inside the runCatching block.
        result.exceptionOrNull()?.let {
            ApiHandler.handleException(it)
        }
        return null
    }

    /**
     * Returns null for every module, keyword and page.
     */
    override fun search(
        moduleId: String,
        keyword: String,
        pageIndex: ListDataHelper.ListDataPageIndex
    ): ListDataHelper.ListResult? {
        return null
    }


}
