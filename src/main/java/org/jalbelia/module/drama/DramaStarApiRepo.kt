/*
 * Fetches short-drama data for modules whose handler is a DramaStar.Handler. Each network method
 * looks up the handler for a module id through ModuleManager and has it build headers for a named
 * request kind such as "search" or "ranking". It then runs the matching call on the shared service
 * and passes the response body back to the same handler to parse under the same kind. A result is
 * returned only when the parsed object has the expected type; otherwise the method returns null.
 * Episode content is built locally from chapters, and one shared instance is exposed through the
 * companion.
 */
package org.jalbelia.module.drama

import org.jalbelia.module.Ext
import org.jalbelia.module.ModuleManager
import org.jalbelia.module.drama.hs.DramaStar
import org.dalsano.quavitix.artmoze.mapper.BannerFrame
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.safeTrim
import org.dalsano.core.util.ContentUtils
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.bean.SearchAds
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.db.toLocalEpisodeResource
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.dbv1.getAppDbV1
import kotlin.math.max

class DramaStarApiRepo : BaseDramaApiRepo() {

    /**
     * Built on first access and shared by every request method, each of which passes the module id
     * as the first argument so the service knows which module the call is for.
     */
    val service: DramaStar.AppService by lazy(DramaStarApiRepoServiceClosure2)

    companion object {
        // The delegate creates the repo on the first read of apiRepo, and every later read returns
        // that same instance.
        private val apiRepoDelegate = lazy(DramaStarApiRepoCompanionApiRepoClosure2)
        val apiRepo: DramaStarApiRepo get() = apiRepoDelegate.value
    }

    /**
     * Asks for all episodes in a single request, page 1 with a limit of 600 and sort_type 1. The
     * novel goes to the parser under "drama". Exceptions thrown by the request are not caught
     * here, so they reach the caller.
     */
    override fun dramaEpisodes(novel: UNovel): UNovelEpisodeData? {
        val u_drama_id = novel.id
        // A null from either lookup becomes "" through the elvis operator, so the single isEmpty
        // check below rejects both null and empty parts.
        val moduleId = Ext.moduleId(u_drama_id) ?: ""
        val videoId = Ext.Id(u_drama_id) ?: ""

        if (moduleId.isEmpty() || videoId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null

        // A module id can map to a handler of another kind. Only a DramaStar.Handler is asked to
        // build headers and parse these request kinds, so any other handler yields null.
        if (handler !is DramaStar.Handler)
            return null

        val args = mapOf(
            "video_id" to videoId,
            "sort_type" to "1",
            "page" to "1",
            "limit" to "600",
        )
        // The args are passed only to headers(), never to the service call itself, so the handler
        // must carry the request parameters in what it returns.
        val headers = handler.headers("episode", args)
        val response = service.episode(moduleId, headers).execute()
        if (response != null && response.isSuccessful) {
            // A missing body is parsed as "" rather than skipped, so the handler decides how to
            // treat an empty response.
            val parseResponse = handler.parseResponse("episode", mapOf("drama" to novel), response.body() ?: "")
            if (parseResponse is UNovelEpisodeData)
                return parseResponse

        }
        return null
    }

    /**
     * Needs no network. The result depends only on the chapter and adFree, through
     * toLocalEpisodeResource.
     */
    override fun dramaContent(novel: UNovel, chapter: UNovelChapter, adFree: Boolean): EpisodeContentCache? = chapter.toLocalEpisodeResource(adFree)

    /**
     * mapNotNull drops chapters whose conversion returns null, so the list can be shorter than
     * chapters, but the order is kept.
     */
    override fun dramaContents(novel: UNovel, chapters: List<UNovelChapter>, adFree: Boolean): List<EpisodeContentCache> = chapters.mapNotNull { chapter -> dramaContent(novel, chapter, adFree) }

    override fun dramaRecommends(novel: UNovel): URecommendsDramaListBean? {
        val u_drama_id = novel.id
        val moduleId = Ext.moduleId(u_drama_id) ?: ""
        val videoId = Ext.Id(u_drama_id) ?: ""

        if (moduleId.isEmpty() || videoId.isEmpty())
            return null

        // For each id it tries the local database first. On a miss it fetches the detail and
        // stores it with insertOnly. A throwable for one id is swallowed and only that id is
        // dropped.
        val dramas = emptyList<String>().mapNotNull {
            try {
                getAppDbV1().novelDao.novel(it) ?: dramaDetail(it)?.apply {
                    getAppDbV1().novelDao.insertOnly(this)
                }
            } catch (e: Throwable) {
                null
            }
        }
        // The result is wrapped with code 0 and an empty msg only when at least one drama was
        // found; an empty list gives null.
        return if (dramas.isNotEmpty()) URecommendsDramaListBean().apply { data = dramas; code = 0; msg = "" } else null
    }

    /**
     * Uses the same id split as dramaEpisodes. The full u_drama_id, not the split video id, goes
     * to the parser under "drama_id". Any throwable from building headers, the request or parsing
     * is logged through printStackTraceOnDebug and turns into null.
     */
    override fun dramaDetail(u_drama_id: String): UNovel? {
        val moduleId = Ext.moduleId(u_drama_id) ?: ""
        val videoId = Ext.Id(u_drama_id) ?: ""

        if (moduleId.isEmpty() || videoId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null

        if (handler !is DramaStar.Handler)
            return null

        return try {
            val args = mapOf("id" to videoId)
            val headers = handler.headers("detail", args)
            val response = service.detail(moduleId, headers).execute()
            if (response != null && response.isSuccessful) {
                val parseResponse = handler.parseResponse("detail", mapOf("drama_id" to u_drama_id), response.body() ?: "")
                // This return leaves the function from inside the try; the null after the if is
                // the result of the try expression when parsing gives another type.
                if (parseResponse is UNovel) {
                    return parseResponse
                }
            }
            null
        } catch (e: Throwable) {
            e.printStackTraceOnDebug()
            null
        }
    }

    override fun search(
        moduleId: String, keyword: String, pageIndex: ListDataHelper.ListDataPageIndex
    ): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        // 关键词转为繁体
        val key = ContentUtils.s2t(keyword.safeTrim())
        // Page and limit come from the page index's query map and default to "1" and "20". toInt()
        // runs outside the try, so a non-numeric value throws NumberFormatException to the caller.
        val querys = pageIndex.querys
        val page = querys.getOrDefault("page", "1").toInt()
        val limit = querys.getOrDefault("limit", "20").toInt()
        val handler = ModuleManager.handler(moduleId) ?: return null
        if (handler !is DramaStar.Handler)
            return null

        val fixedKey = key.toString()
        // The page is clamped to at least 1, so a stored page of "0" or "-3" is sent as "1". The
        // same args map is used for both the headers and the parse.
        val args = mapOf("keyword" to fixedKey, "page" to max(1, page).toString(), "limit" to limit.toString())
        val headers = handler.headers("search", args)
        return try {
            val response = service.search(moduleId, headers).execute()
            if (response != null && response.isSuccessful) {
                val parseResponse = handler.parseResponse("search", args, response.body() ?: "")
                if (parseResponse is ListDataHelper.ListResult) {
                    return parseResponse
                }
            }
            null
        } catch (e: Throwable) {
            e.printStackTraceOnDebug()
            null
        }
    }

    /**
     * Sends no args. Only the List type is checked at runtime; the element type is whatever the
     * handler's "banner" parse produced.
     */
    fun banners(moduleId: String): List<BannerFrame>? {
        if (moduleId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null
        if (handler !is DramaStar.Handler)
            return null

        val headers = handler.headers("banner", emptyMap())
        return try {
            // The service call is reached through ?., so a null call leaves response null and the
            // method returns null instead of throwing.
            val response = service.banner(moduleId, headers)?.execute()
            if (response != null && response.isSuccessful) {
                val parseResponse = handler.parseResponse("banner", emptyMap(), response.body() ?: "")
                if (parseResponse is List<*>) {
                    return parseResponse as List<BannerFrame>
                }
            }
            null
        } catch (e: Throwable) {
            e.printStackTraceOnDebug()
            null
        }
    }

    /**
     * limit defaults to 10. There is no try here, so exceptions from headers(), execute() or
     * parsing reach the caller.
     */
    fun recommends(moduleId: String, channel_type: Int, page: Int, limit: Int = 10): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null
        if (handler !is DramaStar.Handler)
            return null

        val args = mapOf("page" to page.toString(), "channel_type" to channel_type.toString(), "limit" to limit.toString())
        val headers = handler.headers("recommends", args)
        val response = service.recommends(moduleId, headers)?.execute()
        if (response != null && response.isSuccessful) {
            val parseResponse = handler.parseResponse("recommends", args, response.body() ?: "")
            if (parseResponse is ListDataHelper.ListResult) {
                return parseResponse
            }
        }
        return null
    }

    /**
     * page is sent as given, without the clamp to 1 that search applies, and limit defaults to 10.
     */
    fun ranking(moduleId: String, sort_type: Int, channel_type: Int, page: Int, limit: Int = 10): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null
        if (handler !is DramaStar.Handler)
            return null

        // sort_type, channel_type, page and limit are put in the args, so each call requests the
        // matching page and order.
        val args = mapOf("sort_type" to sort_type.toString(), "channel_type" to channel_type.toString(), "page" to page.toString(), "limit" to limit.toString())
        val headers = handler.headers("ranking", args)
        return try {
            val response = service.ranking(moduleId, headers)?.execute()
            if (response != null && response.isSuccessful) {
                val parseResponse = handler.parseResponse("ranking", args, response.body() ?: "")
                if (parseResponse is ListDataHelper.ListResult) {
                    return parseResponse
                }
            }
            null
        } catch (e: Throwable) {
            e.printStackTraceOnDebug()
            null
        }
    }

    /**
     * Like banners this sends no args, but a caught throwable is dropped without the debug logging
     * the other guarded methods do.
     */
    fun popular(moduleId: String): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null
        if (handler !is DramaStar.Handler)
            return null

        val headers = handler.headers("popular", emptyMap())
        return try {
            val response = service.popular(moduleId, headers)?.execute()
            if (response != null && response.isSuccessful) {
                val parseResponse = handler.parseResponse("popular", emptyMap(), response.body() ?: "")
                if (parseResponse is ListDataHelper.ListResult) {
                    return parseResponse
                }
            }
            null
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Takes no parameters beyond the module id, and nothing here catches exceptions, so a failing
     * request throws to the caller.
     */
    fun mustlook(moduleId: String): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null
        if (handler !is DramaStar.Handler)
            return null

        val headers = handler.headers("mustlook", emptyMap())
        val response = service.mustlook(moduleId, headers)?.execute()
        if (response != null && response.isSuccessful) {
            val parseResponse = handler.parseResponse("mustlook", emptyMap(), response.body() ?: "")
            if (parseResponse is ListDataHelper.ListResult) {
                return parseResponse
            }
        }
        return null
    }

    /**
     * Sends only channel_type, with no page or limit, so the handler's "recommends1" request
     * decides how many items come back.
     */
    fun recommends1(moduleId: String, channel_type: Int): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null
        if (handler !is DramaStar.Handler)
            return null

        val args = mapOf("channel_type" to channel_type.toString())
        val headers = handler.headers("recommends1", args)
        val response = service.recommends1(moduleId, headers)?.execute()
        if (response != null && response.isSuccessful) {
            val parseResponse = handler.parseResponse("recommends1", args, response.body() ?: "")
            if (parseResponse is ListDataHelper.ListResult) {
                return parseResponse
            }
        }
        return null
    }

    /**
     * Sends no args, and exceptions from the request are not caught.
     */
    fun hotquery(moduleId: String): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null
        if (handler !is DramaStar.Handler)
            return null

        val headers = handler.headers("hotquery", emptyMap())
        val response = service.hotquery(moduleId, headers)?.execute()
        if (response != null && response.isSuccessful) {
            val parseResponse = handler.parseResponse("hotquery", emptyMap(), response.body() ?: "")
            if (parseResponse is ListDataHelper.ListResult) {
                return parseResponse
            }
        }
        return null
    }

    fun hotquery1(moduleId: String): ListDataHelper.ListResult? {
        if (moduleId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null
        if (handler !is DramaStar.Handler)
            return null

        // If the handler returns no headers for "hotquery1", the method returns null before any
        // request is made.
        val headers = handler.headers("hotquery1", emptyMap()) ?: return null
        val response = service.hotquery1(moduleId, headers)?.execute()
        if (response != null && response.isSuccessful) {
            val parseResponse = handler.parseResponse("hotquery1", emptyMap(), response.body() ?: "")
            if (parseResponse is ListDataHelper.ListResult) {
                return parseResponse
            }
        }
        return null
    }

    /**
     * As with banners, only the List type is checked before the cast, and throwables are logged on
     * debug and turned into null.
     */
    fun hotsearch(moduleId: String): List<SearchAds>? {
        if (moduleId.isEmpty())
            return null

        val handler = ModuleManager.handler(moduleId) ?: return null
        if (handler !is DramaStar.Handler)
            return null

        val headers = handler.headers("hotsearch", emptyMap())
        return try {
            val response = service.hotsearch(moduleId, headers)?.execute()
            if (response != null && response.isSuccessful) {
                val parseResponse = handler.parseResponse("hotsearch", emptyMap(), response.body() ?: "")
                if (parseResponse is List<*>) {
                    return parseResponse as List<SearchAds>
                }
            }
            null
        } catch (e: Throwable) {
            e.printStackTraceOnDebug()
            null
        }
    }
}
