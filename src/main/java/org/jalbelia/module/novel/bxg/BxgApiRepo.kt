/*
 * Fetches novel details, episode lists, chapter content and search results from a remote service
 * and passes each raw response to a module handler for parsing. Each call takes the module id and
 * external id from the novel id through Ext, then looks up a BXG.Handler in ModuleManager. It asks
 * that handler for headers for a named action ("detail", "episode", "data" or "search") and runs
 * the Retrofit call synchronously. The body is decoded by responseBodyToString, and the handler's
 * parse result is cast to the expected type. A null at any step gives null: a missing id part, no
 * handler, no headers, a failed response or a result of the wrong type.
 */
package org.jalbelia.module.novel.bxg

import java.net.URLEncoder

import org.jalbelia.module.Ext
import org.jalbelia.module.ModuleManager
import org.jalbelia.module.novel.BaseNovelApiRepo
import org.dalsano.core.app.ListUtil
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.toStringWithAutoDetectCharsetEncode
import org.dalsano.core.util.net.GZIPUtils
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.ApiRetrofitFactory
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.reader.content.BookUtil

import okhttp3.Headers
import okhttp3.ResponseBody

import retrofit2.Response

class BxgApiRepo : BaseNovelApiRepo() {

  companion object {
    /**
     * Single shared instance, created on first access.
     */
    val apiRepo by lazy { BxgApiRepo() }
  }

  /**
   * Retrofit service for the BXG.AppService interface, built on first use and reused by every
   * request method.
   */
  val service by lazy {
    ApiRetrofitFactory.createService(BXG.AppService::class.java)
  }

  override
  fun data(novel: UNovel, chapter: UNovelChapter, map: Map<String, String>): ContentCache? {
    val u_novel_id = novel.id
    // Both id parts must be non-empty; if Ext.moduleId returns null, the empty fallback makes the
    // guard below return null before any request.
    val moduleId = Ext.moduleId(u_novel_id) ?: ""
    val extId = Ext.Id(u_novel_id) ?: ""
    val moduleIdNotEmpty = moduleId.isNotEmpty()
    val extIdNotEmpty = extId.isNotEmpty()
    if (!(moduleIdNotEmpty && extIdNotEmpty)) return null

    // No request is made unless the handler supplies "data" headers and the chapter has a
    // non-empty resUrl.
    fun doData(bxgHandler: BXG.Handler): ContentCache? {
      return bxgHandler.headers("data")?.let { headers ->
        chapter.resUrl?.takeIf { it.isNotEmpty() }?.let { resUrl ->
          val response = service.data(resUrl, headers).execute()
          if (response != null && response.isSuccessful) {
            // The caller's map is copied first, so the "novel" and "chapter" entries put after it
            // replace any same-named keys from the map.
            val requestMap = LinkedHashMap<String, Any>()
            requestMap.putAll(map)
            requestMap["novel"] = novel
            requestMap["chapter"] = chapter
            bxgHandler.parseResponse(
                    "data",
                    requestMap.toMap(),
                    responseBodyToString(response) ?: ""
            ) as? ContentCache
          } else null
        }
      }
    }

    // A registered handler that is not a BXG.Handler is treated like a missing one, giving null.
    return ModuleManager.handler(moduleId)?.let { it as? BXG.Handler }?.let {
      doData(it)
    }
  }

  override fun detail(u_novel_id: String): UNovel? {
    val moduleId = Ext.moduleId(u_novel_id) ?: ""
    val extId = Ext.Id(u_novel_id) ?: ""
    val moduleIdNotEmpty = moduleId.isNotEmpty()
    val extIdNotEmpty = extId.isNotEmpty()
    if (!(moduleIdNotEmpty && extIdNotEmpty)) return null
    val handler = ModuleManager.handler(moduleId) as? BXG.Handler ?: return null
    // Unlike data, episodes and search, this method catches anything thrown by the request or the
    // parser, prints it on debug and returns null.
    return try {
      val headers = handler.headers("detail")
      if (headers !== null) {
        service.detail(extId, headers).execute()?.let {
          if (it.isSuccessful) {
            handler.parseResponse(
                    "detail",
                    mapOf("u_novel_id" to u_novel_id),
                    responseBodyToString(it) ?: ""
            ) as? UNovel
          } else {
            null
          }
        }
      } else {
        null
      }
    } catch (t: Throwable) {
      t.printStackTraceOnDebug()
      null
    }
  }

  override fun episodes(novel: UNovel): UNovelEpisodeData? {
    val u_novel_id = novel.id
    val moduleId = Ext.moduleId(u_novel_id) ?: ""
    val extId = Ext.Id(u_novel_id) ?: ""
    val moduleIdNotEmpty = moduleId.isNotEmpty()
    val extIdNotEmpty = extId.isNotEmpty()
    if (!(moduleIdNotEmpty && extIdNotEmpty)) return null

    fun doData(bxgHandler: BXG.Handler): UNovelEpisodeData? {
      return bxgHandler.headers("episode")?.let { headers ->
        val response = service.episode(extId, headers).execute()
        if (response != null && response.isSuccessful) {
          bxgHandler.parseResponse(
                  "episode",
                  mapOf("novel" to novel),
                  responseBodyToString(response) ?: ""
          ) as? UNovelEpisodeData
        } else null
      }
    }

    return ModuleManager.handler(moduleId)?.let { it as? BXG.Handler }?.let {
      doData(it)
    }
  }

  override fun recommends(novel: UNovel): List<UNovel> {
    // guess_like holds semicolon-separated ids with empty segments dropped, so "a;;b;" yields a
    // and b; ids whose loading throws or returns null are left out.
    return (novel.guess_like ?: "")
            .split(";")
            .filter { it.isNotEmpty() }
            .mapNotNull { u_novel_id ->
              kotlin.runCatching {
                BookUtil.loadBookForDetail(u_novel_id)
              }.getOrNull()
            }
            .toMutableList().let {
              ListUtil.randList(it)
            }
  }

  /**
   * Gunzips the bytes when the headers mark gzip, then decodes them with an auto-detected charset;
   * callers turn a null result into an empty string before parsing.
   */
  fun responseBodyToString(
          response: Response<ResponseBody>
  ): String? {
    val headers: Headers = response.headers()
    return (if (GZIPUtils.isGzip(headers)) {
      GZIPUtils.uncompress(response.body()?.bytes())
    } else response.body()?.bytes())?.toStringWithAutoDetectCharsetEncode()
  }

  override fun search(query: String, pageIndex: ListDataHelper.ListDataPageIndex): ListDataHelper.ListResult? {
    // Search goes to the "bxg" module's handler (the one its service's header names).
    return ModuleManager.handler("bxg")?.let { it as? BXG.Handler }?.let { handler ->
      handler.headers("search")?.let { h ->
        // the query is sent GB2312-encoded; on failure the raw query is used
        val encodedQuery = try {
          URLEncoder.encode(query, "gb2312")
        } catch (t: Throwable) {
          query
        }
        service.search(encodedQuery, "title", "0", h).execute().let {
          // A null or unsuccessful response gives null.
          if (it?.isSuccessful == true) {
            // The parser gets the encoded query, not the caller's original text.
            handler.parseResponse(
                    "search",
                    mapOf("query" to encodedQuery),
                    responseBodyToString(it) ?: ""
            ) as? ListDataHelper.ListResult
          } else null
        }
      }
    }
  }

}
