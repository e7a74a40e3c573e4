/*
 * Fetches novel listings, details, chapter lists, chapter content and search results through a
 * Retrofit service, while a module handler supplies the request headers and turns each raw body
 * into app objects. Every call follows one path: find the handler through ModuleManager and cast
 * it to TXS.Handler, ask it for headers by an operation name, run the request synchronously, then
 * pass the body string and a context map to parseResponse under the same name and cast the result.
 * A missing handler, missing headers, an unsuccessful response or a result of the wrong type
 * yields null. Exceptions from execute or parsing propagate from every method except detail, which
 * catches them.
 */
package org.jalbelia.module.novel.txs

import java.io.IOException
import java.util.LinkedHashMap
import org.jalbelia.module.Ext
import org.jalbelia.module.ModuleManager
import org.jalbelia.module.novel.BaseNovelApiRepo
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.ApiRetrofitFactory
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData

// Novel API repository that delegates request headers and response parsing to the "txs" module handler.
class TxsApiRepo: BaseNovelApiRepo() {
    companion object {
        /**
         * Shared instance built on first access; Kotlin's default lazy initialises it once even
         * under concurrent access.
         */
        val apiRepo by lazy { TxsApiRepo() }
    }

    /**
     * Created on first use and reused by every request method.
     */
    val service: TXS.AppService by lazy {  ApiRetrofitFactory.createService(TXS.AppService::class.java) }


    /**
     * Always uses the "txs" handler. start and limit overwrite any same keys in a copy of
     * encodedQueryMap, so start=20 and limit=10 send "20" and "10" whatever the caller passed.
     */
    fun cateList(start: Int, limit: Int, encodedQueryMap: Map<String, String> ): ListDataHelper.ListResult? {
        ModuleManager.handler("txs")?.let { h ->
            (h as? TXS.Handler)?.let { handler ->
                val headers = handler.headers("catelist") ?: return@let
                val newQueryMap = encodedQueryMap.toMutableMap()
                newQueryMap["start"] = start.toString()
                newQueryMap["limit"] = limit.toString()
                val resp = service.catelist(newQueryMap, headers).execute() ?: return@let
                if (!resp.isSuccessful) {
                    return@let
                }
                // A null body becomes an empty string, so the parser always receives text. The
                // parser sees the adjusted query map and an empty header map.
                return handler.parseResponse("catelist",  mapOf("encodedQueryMap" to newQueryMap, "header" to emptyMap<String, String>()), resp.body() ?: "") as? ListDataHelper.ListResult
            }
        }
        return null
    }

    @Throws(IOException::class)
    override fun data(
        novel: UNovel,
        chapter: UNovelChapter,
        map: Map<String, String>
    ): ContentCache? {
        // Unlike the list calls, the handler is chosen by the module id taken from novel.id. Both
        // the module id and the Id part must be non-empty.
        val moduleId = Ext.moduleId(novel.id) ?: return null
        val id = Ext.Id(novel.id) ?: ""
        if (moduleId.isEmpty() || id.isEmpty()) {
            return null
        }
        ModuleManager.handler(moduleId)?.let { h ->
            (h as? TXS.Handler)?.let { handler ->
                val headers = handler.headers("data") ?: return@let
                // The caller must supply a non-empty resUrl. It is passed as the encodedUrl
                // argument rather than being built here.
                val url = map["resUrl"] ?: return@let
                if (url.isEmpty()) return@let
                val resp = service.data(encodedUrl = url, headers).execute() ?: return@let
                if (!resp.isSuccessful) {
                    return@let
                }
                // LinkedHashMap keeps the caller's keys in their original order. The novel and
                // chapter entries are added last and replace any same-named string entries.
                val newMap = LinkedHashMap<String, Any>()
                newMap.putAll(map)
                newMap["novel"] = novel
                newMap["chapter"] = chapter
                return handler.parseResponse("data",  newMap.toMap(), resp.body() ?: "") as? ContentCache
            }
        }
        return null
    }

    override fun detail(u_novel_id: String): UNovel? {
        val moduleId = Ext.moduleId(u_novel_id) ?: return null
        val id = Ext.Id(u_novel_id) ?: ""
        if (moduleId.isEmpty() || id.isEmpty()) {
            return null
        }
        // A null handler or one of another type both end in null through the single safe cast.
        val handler = ModuleManager.handler(moduleId) as? TXS.Handler ?: return null
        // Catches any Throwable, including IOException and parser failures, and logs it through
        // printStackTraceOnDebug. The method then returns null instead of throwing.
        try {
            val headers = handler.headers("detail") ?: return null
            val resp = service.detail(uid = id, headers).execute() ?: return null
            if (!resp.isSuccessful) {
                return null
            }
            // The parser receives the full composite id, while the request used only the split Id.
            return handler.parseResponse("detail",  mapOf("u_novel_id" to u_novel_id), resp.body() ?: "") as? UNovel
        } catch(e: Throwable) {
            e.printStackTraceOnDebug()
        }
        return null
    }

    @Throws(IOException::class)
    override fun episodes(novel: UNovel): UNovelEpisodeData? {
        val moduleId = Ext.moduleId(novel.id) ?: return null
        val id = Ext.Id(novel.id) ?: ""
        if (moduleId.isEmpty() || id.isEmpty()) {
            return null
        }
        ModuleManager.handler(moduleId)?.let { h ->
            (h as? TXS.Handler)?.let { handler ->
                val headers = handler.headers("episode") ?: return@let
                // The request uses the split Id, and the parser receives the whole novel object.
                val resp = service.episode(id, headers).execute() ?: return@let
                if (!resp.isSuccessful) {
                    return@let
                }
                return handler.parseResponse("episode",  mapOf("novel" to novel), resp.body() ?: "") as? UNovelEpisodeData
            }
        }
        return null
    }

    /**
     * Caller headers are copied first and the module headers are put on top, so the module wins
     * any clash. For example, caller "UA"=a and module "UA"=b sends b. The parser still receives
     * only the caller's map.
     */
    fun hotlist(encodedQueryMap: Map<String, String>, @retrofit2.http.HeaderMap map: Map<String, String> ): ListDataHelper.ListResult? {
        ModuleManager.handler("txs")?.let { h ->
            (h as? TXS.Handler)?.let { handler ->
                val headers = handler.headers("hotlist") ?: return@let
                val mergedHeaders = map.toMutableMap().also { it.putAll(headers) }
                val resp = service.hotlist(encodedQueryMap, mergedHeaders).execute() ?: return@let
                if (!resp.isSuccessful) {
                    return@let
                }
                return handler.parseResponse("hotlist",  mapOf("encodedQueryMap" to encodedQueryMap, "header" to map), resp.body() ?: "") as? ListDataHelper.ListResult
            }
        }
        return null
    }

    /**
     * Mirrors hotlist, but under the "ranklist" operation name.
     */
    fun ranklist(encodedQueryMap: Map<String, String>, @retrofit2.http.HeaderMap map: Map<String, String>): ListDataHelper.ListResult? {
        ModuleManager.handler("txs")?.let { h ->
            (h as? TXS.Handler)?.let { handler ->
                val headers = handler.headers("ranklist") ?: return@let
                val mergedHeaders = map.toMutableMap().also { it.putAll(headers) }
                val resp = service.ranklist(encodedQueryMap, mergedHeaders).execute() ?: return@let
                if (!resp.isSuccessful) {
                    return@let
                }
                return handler.parseResponse("ranklist",  mapOf("encodedQueryMap" to encodedQueryMap, "header" to map), resp.body() ?: "") as? ListDataHelper.ListResult
            }
        }
        return null
    }

    /**
     * Always returns an empty list and makes no request.
     */
    override fun recommends(novel: UNovel): List<UNovel> {
        return emptyList()
    }

    @Throws(IOException::class)
    override fun search(query: String, pageIndex: ListDataHelper.ListDataPageIndex): ListDataHelper.ListResult? {
        val queryMap = pageIndex.querys
        ModuleManager.handler("txs")?.let { h ->
            (h as? TXS.Handler)?.let { handler ->
                val headers = handler.headers("search") ?: return@let
                // A missing or non-numeric value falls back to a default. "3" gives 3, while "abc"
                // or no entry gives page 1; offset falls back to 0 the same way.
                val pageInt =queryMap["page"]?.runCatching { toInt() }?.getOrDefault(1) ?: 1
                val offsetInt= queryMap["offset"]?.runCatching{ toInt() }?.getOrDefault(0) ?: 0
                val newQueryMap = queryMap.toMutableMap()
                // Only page is written back in its normalised form. offset stays in the copied map
                // as the caller gave it, and its parsed value goes only to the parser.
                newQueryMap["page"] = pageInt.toString()
                // The module headers are sent together with the page queries.
                newQueryMap.putAll(headers)
                // No separate header argument is passed, so the headers reach the service only
                // inside the query map.
                val resp = service.search(query, newQueryMap).execute() ?: return@let
                if (!resp.isSuccessful) {
                    return@let
                }
                return handler.parseResponse("search",  mapOf("query" to query, "page" to pageInt.toString(), "offset" to offsetInt.toString()), resp.body() ?: "") as? ListDataHelper.ListResult
            }
        }
        return null
    }

    @Throws(IOException::class)
    fun searchHotwords(query: String, start: Int, limit: Int, encodedQueryMap: Map<String, String>, @retrofit2.http.HeaderMap map: Map<String, String>): String? {
        // Sends just the query and the module headers through the search endpoint. The parser
        // receives encodedQueryMap under the "searchhot" key and must return a String.
        ModuleManager.handler("txs")?.let { h ->
            (h as? TXS.Handler)?.let { handler ->
                val headers = handler.headers("searchhot") ?: return@let
                val resp = service.search(query, headers).execute() ?: return@let
                if (!resp.isSuccessful) {
                    return@let
                }
                return handler.parseResponse("searchhot", mapOf("searchhot" to encodedQueryMap), resp.body() ?: "") as? String
            }
        }
        return null
    }

    /**
     * Same flow as cateList, using the taglist endpoint and operation name.
     */
    fun tagsList(start: Int, limit: Int, encodedQueryMap: Map<String, String>): ListDataHelper.ListResult? {
        ModuleManager.handler("txs")?.let { h ->
            (h as? TXS.Handler)?.let { handler ->
                val headers = handler.headers("taglist") ?: return@let
                val newQueryMap = encodedQueryMap.toMutableMap()
                newQueryMap["start"] = start.toString()
                newQueryMap["limit"] = limit.toString()
                val resp = service.taglist(newQueryMap, headers).execute() ?: return@let
                if (!resp.isSuccessful) {
                    return@let
                }
                return handler.parseResponse("taglist",  mapOf("encodedQueryMap" to newQueryMap, "header" to emptyMap<String, String>()), resp.body() ?: "") as? ListDataHelper.ListResult
            }
        }
        return null
    }
}
