package org.jalbelia.module.drama

import kotlin.math.max
import org.jalbelia.module.Ext
import org.jalbelia.module.ModuleManager
import org.jalbelia.module.drama.hs.Volcano
import org.dalsano.quavitix.artmoze.mapper.BannerFrame
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.safeTrim
import org.dalsano.core.util.ContentUtils
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.ApiRetrofitFactory
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.db.toLocalEpisodeResource
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.dbv1.getAppDbV1

/**
 * Each network method follows the same steps: resolve the Volcano.Handler for a module id, ask the
 * handler for headers for a named action and its params, run the matching Retrofit call
 * synchronously, then pass the body to handler.parseResponse with the same action name and cast
 * the result. A missing handler, a failed response or a result of the wrong type gives null.
 */
class VolcanoApiRepo : BaseDramaApiRepo() {

    companion object {
        /**
         * Shared instance, created on first access; Kotlin's default lazy mode makes that creation
         * synchronized.
         */
        val apiRepo by lazy { VolcanoApiRepo() }
    }

    /**
     * The Retrofit service is built by ApiRetrofitFactory only on first use, not when the repo is
     * constructed.
     */
    val service: Volcano.AppService by lazy {
        ApiRetrofitFactory.createService(Volcano.AppService::class.java)
    }

    override fun search(moduleId: String, keyword: String, pageIndex: ListDataHelper.ListDataPageIndex): ListDataHelper.ListResult? {
        // The keyword is trimmed and then converted by ContentUtils.s2t before it is sent.
        val query = ContentUtils.s2t(keyword.safeTrim())
        val querys = pageIndex.querys
        // page and limit must be numeric strings. They are parsed before the runCatching block, so
        // a bad value throws to the caller instead of returning null.
        val page = querys.getOrDefault("page", "1").toInt()
        val limit = querys.getOrDefault("limit", "20").toInt()
        // An empty moduleId returns null before any handler lookup or request.
        if (moduleId.isEmpty()) return null
        val handler = ModuleManager.handler(moduleId) as? Volcano.Handler ?: return null
        // page is clamped to at least 1, so "0" or "-3" is sent as "1". limit is sent unchanged.
        val params = mapOf("keyword" to query.toString(), "page" to max(1, page).toString(), "limit" to limit.toString())
        val headers = handler.headers("search", params)
        // Exceptions from the request or the parser are logged through printStackTraceOnDebug, and
        // the method falls through to null.
        runCatching {
            val response = service.search(moduleId, headers).execute()
            if (response != null && response.isSuccessful) {
                // A null body is parsed as an empty string. A parser result that is not a
                // ListResult becomes null.
                return handler.parseResponse("search", params, response.body().orEmpty()) as? ListDataHelper.ListResult
            }
        }.onFailure { it.printStackTraceOnDebug() }
        return null
    }

    /**
     * u_drama_id carries both the module id and the source id, read through Ext.moduleId and
     * Ext.Id. Both must be non-empty.
     */
    override fun dramaDetail(u_drama_id: String): UNovel? {
        val moduleId = Ext.moduleId(u_drama_id)
        val id = Ext.Id(u_drama_id).orEmpty()
        if (moduleId.isNullOrEmpty() || id.isEmpty()) return null
        val handler = ModuleManager.handler(moduleId) as? Volcano.Handler ?: return null
        runCatching {
            val params = mapOf("id" to id)
            val response = service.detail(moduleId, handler.headers("detail", params)).execute()
            if (response != null && response.isSuccessful) {
                // The headers are built from the bare id, but the parser receives the full
                // u_drama_id under "drama_id".
                return handler.parseResponse("detail", mapOf("drama_id" to u_drama_id), response.body().orEmpty()) as? UNovel
            }
        }.onFailure { it.printStackTraceOnDebug() }
        return null
    }

    /**
     * Fetches one page of up to 300 episodes with sort_type "1". There is no runCatching here, so
     * exceptions from execute or parseResponse reach the caller.
     */
    override fun dramaEpisodes(novel: UNovel): UNovelEpisodeData? {
        val drama_id = novel.id
        val moduleId = Ext.moduleId(drama_id)
        val id = Ext.Id(drama_id).orEmpty()
        if (moduleId.isNullOrEmpty() || id.isEmpty()) return null
        val handler = ModuleManager.handler(moduleId) as? Volcano.Handler ?: return null
        val params = mapOf("video_id" to id, "sort_type" to "1", "page" to "1", "limit" to "300")
        val response = service.episode(moduleId, handler.headers("episode", params)).execute()
        if (response != null && response.isSuccessful) {
            // The parser receives the whole novel object rather than string params, so it can
            // attach the episodes to it.
            val extra = mapOf("drama" to novel)
            return handler.parseResponse("episode", extra,
                response.body().orEmpty()) as? UNovelEpisodeData
        }
        return null
    }

    override fun dramaContent(novel: UNovel, chapter: UNovelChapter, adFree: Boolean): EpisodeContentCache? {
        // No request is made: the content is built locally from the chapter for the given adFree
        // flag.
        return chapter.toLocalEpisodeResource(adFree)
    }

    /**
     * Keeps the order of chapters and skips any chapter whose content is null, so the result can
     * be shorter than the input.
     */
    override fun dramaContents(novel: UNovel, chapters: List<UNovelChapter>, adFree: Boolean): List<EpisodeContentCache> {
        val resources = ArrayList<EpisodeContentCache>()
        chapters.forEach { chapter ->
            dramaContent(novel, chapter, adFree)?.also { cache ->
                resources.add(cache)
            }
        }
        return resources
    }

    override fun dramaRecommends(novel: UNovel): URecommendsDramaListBean? {
        val drama_id = novel.id
        val moduleId = Ext.moduleId(drama_id)
        val id = Ext.Id(drama_id).orEmpty()
        // The id check still applies even though no recommendations are loaded below.
        if (moduleId.isNullOrEmpty() || id.isEmpty()) return null

        val books: MutableList<UNovel> = ArrayList()
        // No recommendation ids are available for this source, so the list stays empty.
        val bookIds = emptyList<String>()
        bookIds.forEach { bookId ->
            runCatching {
                // The local database is read first. On a miss, dramaDetail is fetched and stored
                // with insertOnly, so later lookups hit the cache.
                getAppDbV1().novelDao.novel(bookId)
                    ?: dramaDetail(bookId)?.also { detail -> getAppDbV1().novelDao.insertOnly(detail) }
            }.getOrNull()?.also {
                books.add(it)
            }
        }
        // A bean with code 0 and an empty msg is returned only when at least one drama was loaded.
        // Otherwise the result is null.
        if (books.isNotEmpty()) {
            return URecommendsDramaListBean().also {
                it.data = books
                it.code = 0
                it.msg = ""
            }
        }
        return null
    }

    /**
     * Takes no params: empty maps go to both headers and parser. The call result is null-checked
     * with ?. before execute.
     */
    fun hotquery(moduleId: String): ListDataHelper.ListResult? {
        if (moduleId.isEmpty()) return null
        val handler = ModuleManager.handler(moduleId) as? Volcano.Handler ?: return null
        val headers = handler.headers("hotquery", emptyMap())
        runCatching {
            val response = service.hotquery(moduleId, headers)?.execute()
            if (response != null && response.isSuccessful) {
                return handler.parseResponse("hotquery", emptyMap<String, String>(), response.body().orEmpty()) as? ListDataHelper.ListResult
            }
        }.onFailure { it.printStackTraceOnDebug() }
        return null
    }

    fun mustlook(moduleId: String): ListDataHelper.ListResult? {
        if (moduleId.isEmpty()) return null
        val handler = ModuleManager.handler(moduleId) as? Volcano.Handler ?: return null
        val headers = handler.headers("mustlook", emptyMap())
        runCatching {
            val response = service.mustlook(moduleId, headers)?.execute()
            if (response != null && response.isSuccessful) {
                return handler.parseResponse("mustlook", emptyMap<String, String>(), response.body().orEmpty()) as? ListDataHelper.ListResult
            }
        }.onFailure { it.printStackTraceOnDebug() }
        return null
    }

    /**
     * The cast is unchecked because the element type is erased at runtime. as? only checks that
     * the result is a List, not that its items are BannerFrame.
     */
    @Suppress("UNCHECKED_CAST")
    fun banners(moduleId: String): List<BannerFrame>? {
        if (moduleId.isEmpty()) return null
        val handler = ModuleManager.handler(moduleId) as? Volcano.Handler ?: return null
        val headers = handler.headers("banner", emptyMap())
        runCatching {
            val response = service.banner(moduleId, headers)?.execute()
            if (response != null && response.isSuccessful) {
                return handler.parseResponse("banner", emptyMap<String, String>(), response.body().orEmpty()) as? List<BannerFrame>
            }
        }.onFailure { it.printStackTraceOnDebug() }
        return null
    }

    fun recommends(moduleId: String, channel_type: Int, page: Int, limit: Int = 10): ListDataHelper.ListResult? {
        if (moduleId.isEmpty()) return null
        val handler = ModuleManager.handler(moduleId) as? Volcano.Handler ?: return null
        // page is sent as given, with no clamping as in search. The same map feeds both the
        // headers and the parser.
        val params = mapOf("page" to page.toString(), "channel_type" to channel_type.toString(), "limit" to limit.toString())
        val headers = handler.headers("recommends", params)
        runCatching {
            val response = service.recommends(moduleId, headers)?.execute()
            if (response != null && response.isSuccessful) {
                return handler.parseResponse("recommends", params, response.body().orEmpty()) as? ListDataHelper.ListResult
            }
        }.onFailure { it.printStackTraceOnDebug() }
        return null
    }

    /**
     * Same flow as recommends with an extra sort_type; limit defaults to 10.
     */
    fun ranking(moduleId: String, sort_type: Int, channel_type: Int, page: Int, limit: Int = 10): ListDataHelper.ListResult? {
        if (moduleId.isEmpty()) return null
        val handler = ModuleManager.handler(moduleId) as? Volcano.Handler ?: return null
        // sort_type, channel_type, page and limit are passed to the headers and the parser.
        val params = mapOf("sort_type" to sort_type.toString(), "page" to page.toString(), "channel_type" to channel_type.toString(), "limit" to limit.toString())
        val headers = handler.headers("ranking", params)
        runCatching {
            // A failed or unsuccessful response, or a parser result of another type, returns null.
            val response = service.ranking(moduleId, headers)?.execute()
            if (response != null && response.isSuccessful) {
                return handler.parseResponse("ranking", params, response.body().orEmpty()) as? ListDataHelper.ListResult
            }
        }.onFailure { it.printStackTraceOnDebug() }
        return null
    }
}
