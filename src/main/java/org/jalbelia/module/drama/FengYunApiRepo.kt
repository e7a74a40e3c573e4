/*
 * Fetches short-drama lists, banners, details, episodes and search results for a module and turns
 * each raw response into app types. Each request takes the same path: look up the module's
 * FengYun.Handler, have it build the request parameters for a named action, run the shared service
 * call synchronously, then pass the response body back to the same handler's parseResponse under
 * the same action name and cast the result. Most methods return null when the module id is empty,
 * no handler is registered, the response is unsuccessful or the call throws. dramaEpisodes has no
 * runCatching, so its exceptions reach the caller.
 */
package org.jalbelia.module.drama

import org.jalbelia.module.Ext
import org.jalbelia.module.ModuleManager
import org.jalbelia.module.drama.hs.FengYun
import org.dalsano.quavitix.artmoze.mapper.BannerFrame
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.safeTrim
import org.dalsano.core.util.ContentUtils
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.db.toLocalEpisodeResource
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.dbv1.appDbV1
import kotlin.math.max

class FengYunApiRepo : BaseDramaApiRepo() {
    companion object {
        /**
         * One shared instance, created on first access.
         */
        val apiRepo by lazy { FengYunApiRepo() }
    }

    /**
     * Built on first use and shared by every request method below, so all modules go through one
     * service object and differ only by the module id passed to each call.
     */
    val service: FengYun.AppService by lazy(FengYunApiRepoServiceClosure2)

    fun hotquery(moduleId: String): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val h = ModuleManager.handler(moduleId)?.cast<FengYun.Handler>() ?: return null
        // The handler's output for an action is sent as the call's parameters. No extra request
        // values exist here, so both maps are empty.
        val headers = h.headers(action = "hotquery", emptyMap())

        // Failures are swallowed without being printed here, unlike ranking and banners.
        return runCatching {
            val resp = service.hotquery(moduleId, params = headers)?.execute()
            if (resp != null && resp.isSuccessful) {
                // A null body is parsed as an empty string rather than skipped, so the handler
                // decides what an empty response yields.
                h.parseResponse(
                    action = "hotquery", requestMap = emptyMap(), jsonString = resp.body() ?: ""
                ).cast <ListDataHelper.ListResult>()
            } else null
        }.getOrNull()
    }

    fun ranking(moduleId: String): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val h = ModuleManager.handler(moduleId)?.cast<FengYun.Handler>() ?: return null
        val headers = h.headers(action = "ranking", emptyMap())

        // Same flow as hotquery, except failures are printed through printStackTraceOnDebug before
        // null is returned.
        return runCatching {
            val resp = service.ranking(moduleId, params = headers)?.execute()
            if (resp != null && resp.isSuccessful) {
                h.parseResponse(
                    action = "ranking", requestMap = emptyMap(), jsonString = resp.body() ?: ""
                ).cast <ListDataHelper.ListResult>()
            } else null
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

    fun mustlook(moduleId: String): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val h = ModuleManager.handler(moduleId)?.cast<FengYun.Handler>() ?: return null
        val headers = h.headers(action = "mustlook", emptyMap())

        return runCatching {
            val resp = service.mustlook(moduleId, params = headers)?.execute()
            if (resp != null && resp.isSuccessful) {
                h.parseResponse(
                    action = "mustlook", requestMap = emptyMap(), jsonString = resp.body() ?: ""
                ).cast <ListDataHelper.ListResult>()
            } else null
        }.getOrNull()
    }

    fun banners(moduleId: String): List<BannerFrame>? {
        if (moduleId.isEmpty())
            return null

        val h = ModuleManager.handler(moduleId)?.cast<FengYun.Handler>() ?: return null
        // The action name is "banner", not "banners"; it must match the string passed to
        // parseResponse below.
        val headers = h.headers(action = "banner", emptyMap())

        return runCatching {
            val resp = service.banner(moduleId, params = headers)?.execute()
            if (resp != null && resp.isSuccessful) {
                // The parsed value is cast to a list of BannerFrame rather than a ListResult.
                h.parseResponse(
                    action = "banner", requestMap = emptyMap(), jsonString = resp.body() ?: ""
                ).cast <List<BannerFrame>>()
            } else null
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

    override fun dramaRecommends(novel: UNovel): URecommendsDramaListBean? {
        val id = novel.id
        val moduleId = Ext.moduleId(id)
        // The drama id carries both a module part and a video part; Ext splits it, and both parts
        // must be non-empty to continue.
        val videoId = Ext.Id(id) ?: ""
        if (moduleId.isNullOrEmpty() || videoId.isEmpty())
            return null

        val items = listOf<String>().mapNotNull {
            runCatching {
                // Each id is read from the local novel table first; only on a miss is it fetched
                // with dramaDetail, and the fetched novel is stored through insertOnly.
                appDbV1.novelDao.novel(it) ?: dramaDetail(it)?.apply {
                    appDbV1.novelDao.insertOnly(this)
                }
            }.getOrNull()
        }.ifEmpty {
            return null
        }

        val data = URecommendsDramaListBean()
        data.data = items
        data.code = 0
        data.msg = ""
        return data
    }

    override fun dramaDetail(u_drama_id: String): UNovel? {
        val moduleId = Ext.moduleId(u_drama_id)
        val videoId = Ext.Id(u_drama_id) ?: ""
        if (moduleId.isNullOrEmpty() || videoId.isEmpty())
            return null

        val h = ModuleManager.handler(moduleId)?.cast<FengYun.Handler>() ?: return null
        return runCatching {
            // The request carries only the video part of the id.
            val headers = h.headers(action = "detail", mapOf("id" to videoId))
            val resp = service.detail(moduleId, params = headers).execute()
            if (resp != null && resp.isSuccessful) {
                // The parser receives the full composite id as drama_id, while the request used
                // just the video part.
                h.parseResponse(
                    action = "detail", requestMap = mapOf("drama_id" to u_drama_id), jsonString = resp.body() ?: ""
                ).cast <UNovel>()
            } else null
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

    override fun dramaContent(
        novel: UNovel, chapter: UNovelChapter, adFree: Boolean
    ): EpisodeContentCache? {
        // Built from the chapter alone with no network call; novel is not used.
        return chapter.toLocalEpisodeResource(adFree)
    }

    override fun dramaContents(
        novel: UNovel, chapters: List<UNovelChapter>, adFree: Boolean
    ): List<EpisodeContentCache> {
        // Chapters that yield null are dropped, so the result can be shorter than the input.
        return chapters.mapNotNull { chapter -> dramaContent(novel, chapter, adFree) }
    }

    override fun dramaEpisodes(novel: UNovel): UNovelEpisodeData? {
        val id = novel.id
        val moduleId = Ext.moduleId(id)
        val videoId = Ext.Id(id) ?: ""
        if (moduleId.isNullOrEmpty() || videoId.isEmpty())
            return null

        val h = ModuleManager.handler(moduleId)?.cast<FengYun.Handler>() ?: return null
        // Asks for the first page with up to 300 episodes and sort_type 1 in a single request;
        // episodes beyond that limit are not fetched.
        val headers = h.headers(
            action = "episode",
            mapOf("video_id" to videoId, "sort_type" to "1", "page" to "1", "limit" to "300")
        )
        // Not wrapped in runCatching: network or parsing exceptions propagate to the caller
        // instead of becoming null.
        val resp = service.episode(moduleId, params = headers).execute()
        return if (resp != null && resp.isSuccessful) {
            // Unlike the other calls, the requestMap holds the novel object itself rather than
            // strings.
            h.parseResponse(
                action = "episode", requestMap = mapOf("drama" to novel), jsonString = resp.body() ?: ""
            ).cast <UNovelEpisodeData>()
        } else null
    }

    override fun search(
        moduleId: String, keyword: String, pageIndex: ListDataHelper.ListDataPageIndex
    ): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        // The keyword is trimmed and passed through ContentUtils.s2t before it is sent.
        val query = ContentUtils.s2t(keyword.safeTrim())

        val querys = pageIndex.querys
        // toInt runs outside runCatching, so a non-numeric page or limit in querys throws instead
        // of returning null.
        val page = querys.getOrDefault("page", "1").toInt()
        val limit = querys.getOrDefault("limit", "20").toInt()

        val h = ModuleManager.handler(moduleId)?.cast<FengYun.Handler>() ?: return null

        // The page is clamped to at least 1: a stored page of "0" or "-3" is sent as "1". limit is
        // sent unchanged.
        val params = mapOf("keyword" to query.toString(), "page" to max(1, page).toString(), "limit" to limit.toString())
        val headers = h.headers(action = "search", params)

        return runCatching {
            val resp = service.search(moduleId, params = headers).execute()
            if (resp != null && resp.isSuccessful) {
                // The parser gets the same params that were sent, including the clamped page.
                h.parseResponse(
                    action = "search",
                    requestMap = params,
                    jsonString = resp.body() ?: ""
                ).cast <ListDataHelper.ListResult>()
            } else null
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

    /**
     * The page is sent as given, with no clamping as in search; limit defaults to 10.
     */
    fun recommends(
        moduleId: String, channel_type: Int, page: Int, limit: Int = 10
    ): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val h = ModuleManager.handler(moduleId)?.cast<FengYun.Handler>() ?: return null
        val query = mapOf("page" to page.toString(), "channel_type" to channel_type.toString(), "limit" to limit.toString())
        val headers = h.headers(action = "recommends", query)

        return runCatching {
            val resp = service.recommends(moduleId, params = headers)?.execute()
            if (resp != null && resp.isSuccessful) {
                h.parseResponse(
                    action = "recommends", requestMap = query, jsonString = resp.body() ?: ""
                ).cast <ListDataHelper.ListResult>()
            } else null
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

    fun categoryFilter(
        moduleId: String,
        word_type: Int,
        category_id: String,
        sort_type: Int,
        page: Int,
        channel_type: Int,
        pay_type: Int,
        limit: Int = 10
    ): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null
        val h = ModuleManager.handler(moduleId)?.cast<FengYun.Handler>() ?: return null

        // The elvis return means a null from headers ends the call with null before any request.
        val headers = h.headers(
            action = "category_filter",
            mapOf(
                "word_type" to word_type.toString(),
                "category_id" to category_id.toString(),
                "sort_type" to sort_type.toString(),
                "page" to page.toString(),
                "channel_type" to channel_type.toString(),
                "pay_type" to pay_type.toString(),
                "limit" to limit.toString()
            )
        ) ?: return null

        return runCatching {
            val resp = service.categoryFilter(moduleId, params = headers)?.execute()
            if (resp != null && resp.isSuccessful) {
                // The parser receives an empty requestMap here, unlike recommends and search,
                // which pass their query values on.
                h.parseResponse(
                    action = "category_filter", requestMap = mapOf(), jsonString = resp.body() ?: ""
                ).cast <ListDataHelper.ListResult>()
            } else null
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

}
