/*
 * Fetches novel detail, episode lists and chapter content through AppService, and builds
 * recommendations from a novel's guess_like ids. The three fetch methods follow one pattern. Each
 * runs its call synchronously inside runCatching and sends a non-success code to
 * ApiHandler.checkHttpCode. A missing body becomes an exception, and any failure is passed to
 * ApiHandler.handleException. The shared instance and the Retrofit service are both created lazily
 * on first use.
 */
package org.jalbelia.module.novel.s3

import java.io.IOException
import org.jalbelia.module.novel.BaseNovelApiRepo
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.ApiHandler
import org.dalsano.shortdrama.api.ApiRetrofitFactory
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.reader.content.BookUtil

/**
 * s3接口
 */
class S3NovelApiRepo : BaseNovelApiRepo() {
    companion object {
        /**
         * Shared instance, built the first time it is accessed.
         */
        val apiRepo: S3NovelApiRepo by lazy {
            S3NovelApiRepo()
        }
    }

    val service by lazy {
        ApiRetrofitFactory.createService(AppService::class.java)
    }

    override fun detail(u_novel_id: String): UNovel? {
        runCatching {
            // A non-success HTTP code goes to ApiHandler.checkHttpCode; a null body then becomes
            // an IOException in mapCatching.
            service.detail(u_novel_id)?.execute()?.let {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    ApiHandler.checkHttpCode(it.code())
                    null
                }
            }
        }.mapCatching { drama ->
            UDramaData.toDramaInfo(drama ?: throw IOException())
        }.onSuccess { return it }.onFailure {
            // Any thrown error, including the null-body case, is handed to ApiHandler, which
            // rethrows it (an IOException as NetErrorTimeoutException).
            ApiHandler.handleException(it)
        }
        // Reached only if handleException returns instead of throwing.
        return null
    }

    override fun episodes(novel: UNovel):UNovelEpisodeData?{
        runCatching {
            // The id forms the path, so id 42 requests /42.json, and no extra headers are sent.
            service.episode(novel.id, emptyMap()).execute()?.let { it ->
                if (it.isSuccessful) {
                    it.body()
                } else {
                    ApiHandler.checkHttpCode(it.code())
                    null
                }
            }
        }.mapCatching { data ->
            data ?: throw Resource404Exception()
        }.onSuccess { return it }.onFailure {
            ApiHandler.handleException(it)
        }
        return null
    }

    override fun data(novel: UNovel, chapter: UNovelChapter,map: Map<String, String>):ContentCache?{
        runCatching {
            // The chapter's request map goes as headers, and novel.id is the query value.
            service.data(novel.id,map).execute()?.let {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    ApiHandler.checkHttpCode(it.code())
                    null
                }
            }
        }.mapCatching { content ->
            (content ?: throw Resource404Exception()).toContentCache(novel)
        }.onSuccess { return it }.onFailure {
            ApiHandler.handleException(it)
        }
        return null
    }

    override fun recommends(novel: UNovel): List<UNovel> {
        val list =ArrayList<UNovel>()
        val guessLike = novel.guess_like ?: ""
        // For guess_like "12;;34;", the empty pieces are dropped, leaving ids 12 and 34.
        val ids = guessLike.split(";").filter { it.isNotEmpty() }.toList()
        ids.forEach {
            // A failing load skips only that id, and a book that loads as null is left out.
            runCatching {
               val nov =  BookUtil.loadBookForDetail(it)
                nov?.let { n ->
                    list.add(n)
                }
            }
        }
        return ListUtil.randList(list)
    }

    override fun search(query: String, pageIndex: ListDataHelper.ListDataPageIndex): ListDataHelper.ListResult? {
        // Every query and page index gets an empty list with a null second field.
        return ListDataHelper.ListResult(emptyList(),null)
    }
}
