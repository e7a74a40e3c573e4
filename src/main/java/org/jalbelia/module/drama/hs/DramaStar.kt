/*
 * Fills in request parameters and parses responses for one drama module, and declares its Retrofit
 * calls. When a Handler is built, it writes isp, country and time_zone into the module's
 * basicParams. handle() looks up the UrlPath for an action, copies basicParams into the params,
 * and passes a URL builder to process. parseResponse() picks a Util parser by action name and
 * wraps list results in a ListResult. For recommends and search it also builds the next page
 * index. AppService posts every action to "/" and tells the actions apart by header.
 */
package org.jalbelia.module.drama.hs

import com.google.android.gms.internal.cast.a_2
import okhttp3.Request
import org.jalbelia.module.Module
import org.jalbelia.module.ModuleManager
import org.jalbelia.module.UrlPath
import org.dalsano.core.extension.appCtx
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.dbv1.UNovel
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

object DramaStar {
    class Handler(id: String, name: String, module: Module): ModuleManager.ModuleHandler(id, name, module) {
        init {
            // These values go into module.basicParams, which handle() copies into every request's
            // params, so they must be in place before the first handle() call.
            val basicParams = module.basicParams
            basicParams["isp"] = Util.ISP(appCtx)
            basicParams["country"] = Util.country()
            basicParams["time_zone"] = Util.timeZone()
        }
        
        /**
         * Looks up the action name in module.actions; an action with no entry there gives null.
         */
        fun action(action: String): UrlPath? = module.actions[action]
        
        override fun handle(originalRequest: Request, action: String): ModuleManager.HandleResult {
            val qMap = mutableMapOf<String, String>()
            val queries = originalRequest.url.queryParameterNames
            queries?.forEach {
                // queryParameter can return null for a name with no value; toString then stores
                // the literal "null" in qMap.
                val value = originalRequest.url.queryParameter(it)
                qMap[it] = value.toString()
            }
            val qMapImmutable = qMap.toMap()
            
            // Every branch, including else, does the same module.actions lookup. An unlisted
            // action still resolves to its registered path or to null, and a new case only matters
            // if its branch is made to differ.
            val urlPath: UrlPath? = when (action) {
                 "episode" -> action(action)
                 "banner" -> action(action)
                 "detail" -> action(action)
                 "search" -> action(action)
                 "popular" -> action(action)
                 "hotquery" -> action(action)
                 "hotquery1" -> action(action)
                 "hotsearch" -> action(action)
                 "recommends" -> action(action)
                 "mustlook" -> action(action)
                 "ranking" -> action(action)
                 "recommends1" -> action(action)
                else -> action(action)
             }
            val processedUrl = originalRequest.url
            // params starts as a copy of module.basicParams, so it holds the isp, country and
            // time_zone from init and any other module entries.
            val params = mutableMapOf<String, String>()
            params.putAll(module.basicParams)
            val builder = processedUrl.newBuilder()
            // process gets the builder, the unchanged URL and the looked-up path, which may be
            // null. Whatever it sets on the builder is what the HandleResult carries.
            process(builder, processedUrl, urlPath)

            // toMap hands the result its own read-only copy, so later writes to module.basicParams
            // don't reach a HandleResult that was already returned.
            return ModuleManager.HandleResult(builder, params.toMap())
        }

        /**
         * Request headers come from Util for this module and action, with extraParams as the extra
         * values.
         */
        fun headers(action: String, extraParams: Map<String, String>): Map<String, String> {
            return Util.headers(module, action, extraParams)
        }
        
        /**
         * Returns a ListResult, Util's own parsed object, or null. An action without a case, a
         * detail request without drama_id, and an episode request without a UNovel all fall
         * through to null.
         */
        override fun parseResponse(action: String, requestMap: Map<String, Any>, jsonString: String): Any? {
            when (action) {
                "popular" -> {
                    // popular and hotquery share the hot-query item parser, while hotquery1 and
                    // ranking share the rankings parser. A null parse becomes an empty list, and
                    // the null page index means there are no more pages.
                    val resultSet = Util.parseDramaList(module, jsonString, Util.hotQueryDramaInfoParser)
                    return ListDataHelper.ListResult(resultSet ?: listOf(), null)
                }
                "hotquery" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.hotQueryDramaInfoParser)
                    return ListDataHelper.ListResult(resultSet ?: listOf(), null)
                }
                "hotquery1" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.rankingsDramaInfoParser)
                    return ListDataHelper.ListResult(resultSet ?: listOf(), null)
                }
                "hotsearch" -> {
                    return Util.parseHotSearchWordsList(module, jsonString, Util.hotSearchParser)
                }
                "recommends" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.recommendsDramaInfoParser)
                    var page: ListDataHelper.ListDataPageIndex? = null
                    // A next page is offered only when this page returned items; an empty or null
                    // result ends paging with a null index.
                    if (!resultSet.isNullOrEmpty()) {
                        val channelType = requestMap["channel_type"].toString()
                        // Example: page "2" gives next page 3. If page is missing, its toString is
                        // "null" and toInt throws NumberFormatException, so every recommends
                        // request must include page.
                        val newPage = requestMap["page"].toString().toInt().plus(1)
                        val limit = a_2.e(requestMap, "limit")
                        // The next request repeats channel_type and limit and only advances page.
                        // A missing channel_type is carried on as the text "null".
                        page = ListDataHelper.ListDataPageIndex(mutableMapOf(
                            "channel_type" to channelType,
                            "page" to newPage.toString(),
                            "limit" to limit.toString()
                        ))
                    }
                    return ListDataHelper.ListResult(resultSet ?: listOf(), page)
                }
                "mustlook" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.mustLookDramaInfoParser)
                    return ListDataHelper.ListResult(resultSet ?: listOf(), null)
                }
                "ranking" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.rankingsDramaInfoParser)
                    return ListDataHelper.ListResult(resultSet ?: listOf(), null)
                }
                "recommends1" -> {
                    // This uses the same parser as recommends but never builds a next page, so
                    // recommends1 always returns a single page.
                    val resultSet = Util.parseDramaList(module, jsonString, Util.recommendsDramaInfoParser)
                    return ListDataHelper.ListResult(resultSet ?: listOf(), null)
                }
                "search" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.searchDramaInfoParser)
                    var page: ListDataHelper.ListDataPageIndex? = null
                    if (!resultSet.isNullOrEmpty()) {
                        val channelType = requestMap["channel_type"].toString()
                        // Paging works as in recommends: page "0" gives next page 1, and a missing
                        // page throws on toInt.
                        val newPage = requestMap["page"].toString().toInt().plus(1)
                        val limit = a_2.e(requestMap, "limit")
                        page = ListDataHelper.ListDataPageIndex(mutableMapOf(
                            "channel_type" to channelType,
                            "page" to newPage.toString(),
                            "limit" to limit.toString()
                        ))
                    }
                    return ListDataHelper.ListResult(resultSet ?: listOf(), page)
                }
                "banner" -> {
                    return Util.parseDramaBanner(module, jsonString)
                }
                "detail" -> {
                    // A missing drama_id defaults to an empty string, which skips parsing and
                    // returns null.
                    val dramaId = requestMap.getOrDefault("drama_id", "").toString()
                    if (dramaId.isNotEmpty()) {
                        return Util.parseUDramaInfo(module, dramaId, jsonString)
                    }
                }
                "episode" -> {
                    // The request map must carry the drama object itself, typed as UNovel, for the
                    // episodes to be parsed against; anything else returns null.
                    val drama = requestMap["drama"]
                     if (drama is UNovel) {
                        return Util.parseEpisodes(module, drama, jsonString)
                    }
                }
            }
            return null
        }
    }
    /**
     * Each call posts to the root path, and its fixed action header names the action. The module
     * argument goes out as the module header, and each params entry is added as one more header.
     */
    interface AppService {
        @POST("/")
        @Headers("action:episode", "handler:module")
        fun episode(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>

        /**
         * banner and most list calls are declared with a nullable Call, unlike episode, detail and
         * search, so their callers must handle null as the type says.
         */
        @POST("/")
        @Headers("action:banner", "handler:module")
        fun banner(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:detail", "handler:module")
        fun detail(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>
        
        @POST("/")
        @Headers("action:search", "handler:module")
        fun search(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>
        
        @POST("/")
        @Headers("action:popular", "handler:module")
        fun popular(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:hotquery", "handler:module")
        fun hotquery(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:hotquery1", "handler:module")
        fun hotquery1(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:hotsearch", "handler:module")
        fun hotsearch(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:recommends", "handler:module")
        fun recommends(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:mustlook", "handler:module")
        fun mustlook(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:ranking", "handler:module")
        fun ranking(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:recommends1", "handler:module")
        fun recommends1(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
    }
}
