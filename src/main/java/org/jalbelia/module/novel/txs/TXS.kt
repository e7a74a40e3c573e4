package org.jalbelia.module.novel.txs

import okhttp3.Request
import org.jalbelia.module.Ext
import org.jalbelia.module.Module
import org.jalbelia.module.ModuleManager
import org.jalbelia.module.UrlPath
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The "txs" novel module: its Handler maps an action to the module's host and path and parses the
 * module's JSON replies ({code: 0, data: ...}) with Util; AppService declares one call per action,
 * routed by the "handler", "module" and "action" headers through ModuleHeaderInterceptor.
 */
object TXS {

    class Handler(id: String, name: String, module: Module) : ModuleManager.ModuleHandler(id, name, module) {

        fun action(action: String): UrlPath? = module.actions[action]

        /**
         * The headers a call of this action carries: the module's basic headers and the device
         * headers. Null when the module configures no such action, so no request is made.
         */
        fun headers(action: String): Map<String, String>? {
            if (action(action) == null) return null
            return LinkedHashMap<String, String>().apply {
                putAll(module.basicHeaders)
                putAll(Util.deviceHeaders)
            }
        }

        override fun handle(originalRequest: Request, action: String): ModuleManager.HandleResult {
            val originalUrl = originalRequest.url
            val builder = originalUrl.newBuilder()
            val urlPath = action(action)
            process(builder, originalUrl, urlPath)
            // The action's own query parameters ("a=1&b=2") are added to the caller's.
            urlPath?.queryParams?.takeIf { it.isNotEmpty() }?.let { params ->
                Ext.toQueryParamMap(params)?.forEach { (k, v) -> builder.setQueryParameter(k, v) }
            }
            module.basicParams.forEach { (k, v) -> builder.setQueryParameter(k, v) }
            return ModuleManager.HandleResult(builder, module.basicHeaders)
        }

        override fun parseResponse(action: String, requestMap: Map<String, Any>, jsonString: String): Any? {
            return when (action) {
                "catelist", "taglist" -> {
                    val list = Util.parseDramaList(module, jsonString, Util.rankingsDramaInfoParser) ?: emptyList()
                    // Lists are paged by start/limit: the next page starts after this one.
                    @Suppress("UNCHECKED_CAST")
                    val query = requestMap["encodedQueryMap"] as? Map<String, String> ?: emptyMap()
                    val start = query["start"]?.toIntOrNull() ?: 0
                    val limit = query["limit"]?.toIntOrNull() ?: list.size
                    val next = if (list.isNotEmpty() && list.size >= limit) {
                        ListDataHelper.ListDataPageIndex(query.toMutableMap().apply {
                            put("start", "${start + limit}")
                        })
                    } else null
                    ListDataHelper.ListResult(list, next)
                }

                "hotlist", "ranklist" -> ListDataHelper.ListResult(
                    Util.parseDramaList(module, jsonString, Util.rankingsDramaInfoParser) ?: emptyList(),
                    null
                )

                "search" -> Util.parseSearchDramaList(module, requestMap, jsonString, Util.rankingsDramaInfoParser)

                // The hot search words as the module sends them (a JSON array text).
                "searchhot" -> Util.checkMsg(module, jsonString)?.optJSONArray("data")?.toString()

                "detail" -> {
                    val id = Ext.Id(requestMap["u_novel_id"]?.toString() ?: "") ?: ""
                    if (id.isNotEmpty()) Util.parseUNovelInfo(module, id, jsonString) else null
                }

                "episode" -> (requestMap["novel"] as? UNovel)?.let { Util.parseEpisodes(module, it, jsonString) }

                "data" -> {
                    val novel = requestMap["novel"] as? UNovel
                    val chapter = requestMap["chapter"] as? UNovelChapter
                    if (novel != null && chapter != null) Util.parseData(module, novel, chapter, jsonString) else null
                }

                "banner" -> Util.parseDramaBanner(module, jsonString)

                else -> null
            }
        }
    }

    interface AppService {

        @GET("/")
        @Headers("handler:module", "module:txs", "action:catelist")
        fun catelist(
            @QueryMap(encoded = true) encodedQueryMap: Map<String, String>,
            @HeaderMap headers: Map<String, String>
        ): Call<String>

        @GET("/")
        @Headers("handler:module", "module:txs", "action:taglist")
        fun taglist(
            @QueryMap(encoded = true) encodedQueryMap: Map<String, String>,
            @HeaderMap headers: Map<String, String>
        ): Call<String>

        @GET("/")
        @Headers("handler:module", "module:txs", "action:hotlist")
        fun hotlist(
            @QueryMap(encoded = true) encodedQueryMap: Map<String, String>,
            @HeaderMap headers: Map<String, String>
        ): Call<String>

        @GET("/")
        @Headers("handler:module", "module:txs", "action:ranklist")
        fun ranklist(
            @QueryMap(encoded = true) encodedQueryMap: Map<String, String>,
            @HeaderMap headers: Map<String, String>
        ): Call<String>

        /**
         * The page values and the module headers travel as query parameters.
         */
        @GET("/")
        @Headers("handler:module", "module:txs", "action:search")
        fun search(
            @Query("keyword") query: String,
            @QueryMap queryMap: Map<String, String>
        ): Call<String>

        @GET("/")
        @Headers("handler:module", "module:txs", "action:detail")
        fun detail(
            @Query("id") uid: String,
            @HeaderMap headers: Map<String, String>
        ): Call<String>

        @GET("/")
        @Headers("handler:module", "module:txs", "action:episode")
        fun episode(
            @Query("id") id: String,
            @HeaderMap headers: Map<String, String>
        ): Call<String>

        /**
         * A chapter's content sits at its own address (the chapter's resUrl).
         */
        @GET
        @Headers("handler:module", "module:txs", "action:data")
        fun data(
            @Url encodedUrl: String,
            @HeaderMap headers: Map<String, String>
        ): Call<String>
    }
}
