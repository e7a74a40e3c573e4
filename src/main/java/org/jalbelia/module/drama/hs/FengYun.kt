/*
 * Fills in request parameters and parses responses for another drama module, following the same
 * flow as DramaStar. When a Handler is built, it adds isp, country and time_zone to
 * module.basicParams. handle() then looks up the action's UrlPath, copies those params and lets
 * process work on a URL builder. parseResponse() sends each action to a Util parser, and only
 * recommends and search get a next page index. Unlike DramaStar, it reads query parameters inside
 * runCatching and supports category_filter.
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

object FengYun {
    class Handler(id: String, name: String, module: Module): ModuleManager.ModuleHandler(id, name, module) {
        init {
            // These are written into the module's basicParams before any handle() call, and every
            // request copies them.
            val basicParams = module.basicParams
            basicParams["isp"] = Util.ISP(appCtx)
            basicParams["country"] = Util.country()
            basicParams["time_zone"] = Util.timeZone()
        }
        
        /**
         * Gives the UrlPath registered for the action name, or null when module.actions has no
         * such key.
         */
        fun action(action: String): UrlPath? = module.actions[action]
        
        override fun handle(originalRequest: Request, action: String): ModuleManager.HandleResult {
            val qMap = mutableMapOf<String, String>()
            // runCatching swallows any exception while reading the query. qMap keeps whatever was
            // collected before the failure, and handle carries on.
            runCatching {
                val queries = originalRequest.url.queryParameterNames
                queries?.forEach {
                    val value = originalRequest.url.queryParameter(it)
                    // A parameter with no value is stored as the string "null", because toString
                    // is called on the nullable result.
                    qMap[it] = value.toString()
                }
            }
            
            // Every branch, including else, does the same lookup, so an unlisted action still gets
            // its registered path or null.
            val urlPath: UrlPath? = when (action) {
                 "episode" -> action(action)
                 "banner" -> action(action)
                 "detail" -> action(action)
                 "category_filter" -> action(action)
                 "search" -> action(action)
                 "hotquery" -> action(action)
                 "recommends" -> action(action)
                 "mustlook" -> action(action)
                 "ranking" -> action(action)
                else -> action(action)
             }
            val processedUrl = originalRequest.url
            val params = mutableMapOf<String, String>()
            // Starts from a copy of module.basicParams, so the three values from init are always
            // included.
            params.putAll(module.basicParams)
            val builder = processedUrl.newBuilder()
            // process may change the builder, and those changes are what the returned HandleResult
            // carries. urlPath can be null here.
            process(builder, processedUrl, urlPath)

            // toMap gives the result its own read-only map, separate from later changes to
            // module.basicParams.
            return ModuleManager.HandleResult(builder, params.toMap())
        }

        fun headers(action: String, extraParams: Map<String, String>): Map<String, String> {
            return Util.headers(module, action, extraParams)
        }
        
        /**
         * Chooses a Util parser by action. Actions without a case, a detail request missing
         * drama_id, and an episode request without a UNovel return null.
         */
        override fun parseResponse(action: String, requestMap: Map<String, Any>, jsonString: String): Any? {
            when (action) {
                "category_filter" -> {
                    // category_filter uses the rankings parser and returns one page with no next
                    // index.
                    val resultSet = Util.parseDramaList(module, jsonString, Util.rankingsDramaInfoParser)
                    return ListDataHelper.ListResult(resultSet ?: listOf(), null)
                }
                "hotquery" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.hotQueryDramaInfoParser)
                    return ListDataHelper.ListResult(resultSet ?: listOf(), null)
                }
                "recommends" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.recommendsDramaInfoParser)
                    var page: ListDataHelper.ListDataPageIndex? = null
                    // The next page is built only when items came back; an empty or null result
                    // ends paging.
                    if (!resultSet.isNullOrEmpty()) {
                        val channelType = requestMap["channel_type"].toString()
                        // Example: page "4" gives next page 5. A missing page becomes "null" and
                        // toInt throws NumberFormatException.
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
                "mustlook" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.mustLookDramaInfoParser)
                    return ListDataHelper.ListResult(resultSet ?: listOf(), null)
                }
                "ranking" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.rankingsDramaInfoParser)
                    return ListDataHelper.ListResult(resultSet ?: listOf(), null)
                }
                "search" -> {
                    val resultSet = Util.parseDramaList(module, jsonString, Util.searchDramaInfoParser)
                    var page: ListDataHelper.ListDataPageIndex? = null
                    if (!resultSet.isNullOrEmpty()) {
                        val channelType = requestMap["channel_type"].toString()
                        // Paging works as in recommends: page "1" gives next page 2, and
                        // channel_type and limit are carried over unchanged.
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
                    // A missing drama_id becomes an empty string, so parsing is skipped and null
                    // is returned.
                    val dramaId = requestMap.getOrDefault("drama_id", "").toString()
                    if (dramaId.isNotEmpty()) {
                        return Util.parseUDramaInfo(module, dramaId, jsonString)
                    }
                }
                "episode" -> {
                    // Episodes are parsed only when the request map carries the drama as a UNovel.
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
     * Every call posts to "/", and the fixed action header is what tells the calls apart. The
     * module argument and every params entry are sent as headers.
     */
    interface AppService {
        @POST("/")
        @Headers("action:episode", "handler:module")
        fun episode(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>

        @POST("/")
        @Headers("action:banner", "handler:module")
        fun banner(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:detail", "handler:module")
        fun detail(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>
        
        /**
         * The method is named categoryFilter, but the request carries the header
         * "action:category_filter", and that header is what matches the case in parseResponse.
         */
        @POST("/")
        @Headers("action:category_filter", "handler:module")
        fun categoryFilter(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:search", "handler:module")
        fun search(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>
        
        @POST("/")
        @Headers("action:hotquery", "handler:module")
        fun hotquery(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:recommends", "handler:module")
        fun recommends(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:mustlook", "handler:module")
        fun mustlook(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
        
        @POST("/")
        @Headers("action:ranking", "handler:module")
        fun ranking(@Header("module") module: String, @HeaderMap params: Map<String, String>): Call<String>?
    }
}
