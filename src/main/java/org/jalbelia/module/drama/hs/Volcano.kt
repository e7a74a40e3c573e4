/*
 * Adapts requests and responses for one drama module and declares the calls that reach it.
 * Building a Handler stores the device's network provider, country and time zone in the module's
 * shared basic parameters. handle() then looks up the URL path for the action, copies those
 * parameters and returns them with a URL builder. parseResponse() takes the raw JSON for the same
 * action names and hands it to the matching Util parser. List actions come back as
 * ListDataHelper.ListResult values. AppService declares one POST call per action, and each call is
 * tagged with its action name in a header.
 */
package org.jalbelia.module.drama.hs

import com.google.android.gms.internal.cast.a_2
import okhttp3.Request
import org.jalbelia.module.Module
import org.jalbelia.module.ModuleManager
import org.jalbelia.module.UrlPath
import org.json.JSONException
import org.dalsano.core.extension.appCtx
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.dbv1.UNovel
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object Volcano {

    /**
     * Binds the module to its id and name, and supplies the per-action URL handling and response
     * parsing for it.
     */
    class Handler(id: String, name: String, module: Module) : ModuleManager.ModuleHandler(id, name, module) {
        /**
         * This writes into the module's own basicParams map, so every later handle() copy includes
         * these three keys, and constructing another Handler for the same module overwrites them.
         */
        init {
            module.basicParams["isp"] = Util.ISP(appCtx)
            module.basicParams["country"] = Util.country()
            module.basicParams["time_zone"] = Util.timeZone()
        }

        /**
         * Returns null when the module has no path registered for the action.
         */
        fun action(action: String): UrlPath? = module.actions[action]

        override fun handle(
            originalRequest: Request,
            action: String
        ): ModuleManager.HandleResult {
            val matchParams = mutableMapOf<String, String>()
            runCatching {
                originalRequest.url.queryParameterNames.forEach {
                    matchParams[it] = originalRequest.url.queryParameter(it).toString()
                }
            }
            // Only these eight action names are looked up; for example "search" becomes
            // module.actions["search"], while any other name, or a name the module has no entry
            // for, leaves urlPath null before process() is called.
            val urlPath = when (action) {
                "search" -> action(action)
                "recommends" -> action(action)
                "detail" -> action(action)
                "episode" -> action(action)
                "ranking" -> action(action)
                "mustlook" -> action(action)
                "hotquery" -> action(action)
                "banner" -> action(action)
                else -> null
            }
            val originalUrl = originalRequest.url
            // Copies the parameters into a new read-only map, so later changes to
            // module.basicParams do not alter a result that has already been returned.
            val basicParams = mutableMapOf<String, String>().apply {
                putAll(module.basicParams)
            }.toMap()
            val builder = originalUrl.newBuilder()
            // The builder starts from the incoming URL, and process() receives it along with the
            // original URL and the resolved path before it is handed back.
            process(builder, originalUrl, urlPath)
            return ModuleManager.HandleResult(builder, basicParams)
        }

        /**
         * Delegates to Util.headers with this handler's module, so header building stays in one
         * place for all actions.
         */
        fun headers(action: String, extraParams: Map<String, String>): Map<String, String> {
            return Util.headers(module, action, extraParams)
        }

        @Throws(
            IOException::class,
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
            JSONException::class
        )
        /**
         * Dispatches on the same action names as handle(). The result is null for an unknown
         * action or a missing required input. List actions return a ListResult, and only search
         * and recommends can carry a next-page index.
         */
        public override fun parseResponse(
            action: String,
            requestMap: Map<String, Any>,
            jsonString: String
        ): Any? {
            return when (action) {
                "episode" -> {
                    // The episode parser needs the drama object itself, so a missing value or one
                    // that is not a UNovel yields null.
                    val it = requestMap["drama"]
                    if (it is UNovel) {
                        Util.parseEpisodes(module, it, jsonString)
                    } else null
                }

                "banner" -> Util.parseDramaBanner(module, jsonString)

                "detail" -> {
                    // A missing drama_id becomes an empty string, which skips parsing and returns
                    // null.
                    val id = requestMap.getOrDefault("drama_id", "").toString()
                    if (id.isNotEmpty()) {
                        Util.parseUDramaInfo(module, id, jsonString)
                    } else null

                }

                "search" -> {
                    val dramaInfoList =
                        Util.parseSearchDramaList(module, jsonString, Util.searchDramaInfoParser)
                    if (dramaInfoList != null && dramaInfoList.isNotEmpty()) {
                        // The next page keeps the same channel_type and limit and raises the page
                        // by one, so page "2" yields "3". A page value that is absent or not
                        // numeric makes toInt() throw a NumberFormatException.
                        val nextIndex = ListDataHelper.ListDataPageIndex(
                            mutableMapOf(
                                "channel_type" to "${requestMap["channel_type"]}",
                                "page" to "${requestMap["page"].toString().toInt()+1}",
                                "limit" to "${a_2.e(requestMap, "limit")}"
                            )
                        )
                        ListDataHelper.ListResult(dramaInfoList, nextIndex)
                    } else {
                        // A null or empty list ends paging, because the result carries no next
                        // index.
                        ListDataHelper.ListResult(dramaInfoList ?: emptyList(), null)
                    }
                }

                "ranking" -> {
                    // Ranking, mustlook and hotquery are each treated as a single page: their next
                    // index is always null and a null parse becomes an empty list.
                    ListDataHelper.ListResult(
                        Util.parseDramaList(
                            module,
                            jsonString,
                            Util.rankingsDramaInfoParser
                        ) ?: listOf(), null
                    )
                }

                "mustlook" -> {
                    ListDataHelper.ListResult(
                        Util.parseDramaList(
                            module,
                            jsonString,
                            Util.mustLookDramaInfoParser
                        ) ?: listOf(),
                        null
                    )
                }

                "hotquery" -> {
                    ListDataHelper.ListResult(
                        Util.parseDramaList(
                            module,
                            jsonString,
                            Util.hotQueryDramaInfoParser
                        ) ?: listOf(),
                        null
                    )
                }

                "recommends" -> {
                    // Paging works as in search, but the list is parsed with the recommends parser
                    // and Util.parseDramaList.
                    val dramaInfoList =
                        Util.parseDramaList(module, jsonString, Util.recommendsDramaInfoParser)
                    if (dramaInfoList != null && dramaInfoList.isNotEmpty()) {
                        val nextIndex = ListDataHelper.ListDataPageIndex(
                            mutableMapOf(
                                "channel_type" to "${requestMap["channel_type"]}",
                                "page" to "${requestMap["page"].toString().toInt()+1}",
                                "limit" to "${a_2.e(requestMap, "limit")}"
                            )
                        )
                        ListDataHelper.ListResult(dramaInfoList, nextIndex)
                    } else {
                        ListDataHelper.ListResult(dramaInfoList ?: emptyList(), null)
                    }
                }

                else -> null
            }
        }

    }

    /**
     * These are Retrofit declarations, and every call posts to "/". The fixed handler and action
     * headers name the action, the module header names the module, and the header map adds the
     * per-request values.
     */
    interface AppService {


        @Headers("handler:module", "action:search")
        @POST("/")
        fun search(
            @Header("module") moduleName: String, // name of module
            @HeaderMap headers: Map<String, String>
        ): Call<String>

        @Headers("handler:module", "action:recommends")
        @POST("/")
        fun recommends(
            @Header("module") moduleName: String, // name of module
            @HeaderMap headers: Map<String, String>
        ): Call<String>?

        @Headers("handler:module", "action:detail")
        @POST("/")
        fun detail(
            @Header("module") moduleName: String, // name of module
            @HeaderMap headers: Map<String, String>
        ): Call<String>

        @Headers("handler:module", "action:episode")
        @POST("/")
        fun episode(
            @Header("module") moduleName: String, // name of module
            @HeaderMap headers: Map<String, String>
        ): Call<String>

        @Headers("handler:module", "action:ranking")
        @POST("/")
        fun ranking(
            @Header("module") moduleName: String, // name of module
            @HeaderMap headers: Map<String, String>
        ): Call<String>?

        @Headers("handler:module", "action:mustlook")
        @POST("/")
        fun mustlook(
            @Header("module") moduleName: String, // name of module
            @HeaderMap headers: Map<String, String>
        ): Call<String>?

        @Headers("handler:module", "action:hotquery")
        @POST("/")
        fun hotquery(
            @Header("module") moduleName: String, // name of module
            @HeaderMap headers: Map<String, String>
        ): Call<String>?

        @Headers("handler:module", "action:banner")
        @POST("/")
        fun banner(
            @Header("module") moduleName: String, // name of module
            @HeaderMap headers: Map<String, String>
        ): Call<String>?


    }
}
