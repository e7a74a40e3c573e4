package org.jalbelia.module.novel.bxg

import okhttp3.Request
import okhttp3.ResponseBody
import org.jalbelia.module.Module
import org.jalbelia.module.ModuleManager
import org.jalbelia.module.UrlPath
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The "bxg" novel module: a site of HTML pages (BxgApiRepo decodes them, gzip and charset
 * included). Handler maps an action to the module's host and path and reads the pages with jsoup:
 * a book page describes the book in its og:novel meta tags, its chapter list is the links of the
 * list block, a chapter page holds its text in the content block.
 */
object BXG {

    class Handler(id: String, name: String, module: Module) : ModuleManager.ModuleHandler(id, name, module) {

        fun action(action: String): UrlPath? = module.actions[action]

        /**
         * The module's basic headers for this action; null when the module has no such action.
         */
        fun headers(action: String): Map<String, String>? {
            if (action(action) == null) return null
            return module.basicHeaders.toMap()
        }

        override fun handle(originalRequest: Request, action: String): ModuleManager.HandleResult {
            val originalUrl = originalRequest.url
            val builder = originalUrl.newBuilder()
            process(builder, originalUrl, action(action))
            return ModuleManager.HandleResult(builder, module.basicHeaders)
        }

        private fun meta(doc: Document, property: String): String =
            doc.selectFirst("meta[property=$property]")?.attr("content")?.trim() ?: ""

        private fun novelId(bookId: String) = "${module.prex}__$bookId"

        override fun parseResponse(action: String, requestMap: Map<String, Any>, jsonString: String): Any? {
            return when (action) {
                "detail" -> {
                    val u_novel_id = requestMap["u_novel_id"]?.toString() ?: return null
                    val doc = Jsoup.parse(jsonString)
                    val title = meta(doc, "og:novel:book_name").ifEmpty { meta(doc, "og:title") }
                        .ifEmpty { doc.selectFirst("h1")?.text() ?: "" }
                    if (title.isEmpty()) return null
                    UNovel().apply {
                        id = u_novel_id
                        contentType = 1
                        group = 1
                        this.title = title
                        author = meta(doc, "og:novel:author")
                        cover_url = meta(doc, "og:image")
                        introduction = meta(doc, "og:description")
                        tags = meta(doc, "og:novel:category")
                        iscompleted = if (meta(doc, "og:novel:status").contains("完")) 1 else 0
                        newestChapterTitle = meta(doc, "og:novel:latest_chapter_name")
                        lastUpdateBy = TimeUtil.getTimeInSeconds()
                        other = mutableMapOf()
                    }
                }

                "episode" -> {
                    val novel = requestMap["novel"] as? UNovel ?: return null
                    val doc = Jsoup.parse(jsonString)
                    val links = doc.select("#list a[href], .listmain a[href], dd a[href]")
                    val chapters = links.mapIndexed { index, a ->
                        UNovelChapter(
                            novel_id = novel.id,
                            episode_id = a.attr("href").substringAfterLast('/').substringBefore('.'),
                            title = a.text().trim(),
                            author = "",
                            lock = 0,
                            order = index,
                            resUrl = a.attr("href")
                        ).apply { contentType = 1 }
                    }.distinctBy { it.episode_id }
                    if (chapters.isEmpty()) return null
                    UNovelEpisodeData(chapters, novel.id, chapters.size, TimeUtil.getTimeInSeconds())
                }

                "data" -> {
                    val novel = requestMap["novel"] as? UNovel ?: return null
                    val chapter = requestMap["chapter"] as? UNovelChapter ?: return null
                    val doc = Jsoup.parse(jsonString)
                    val block = doc.selectFirst("#content, #chaptercontent, .content") ?: return null
                    // Paragraphs are kept one per line.
                    block.select("br").append("\\n")
                    val text = block.wholeText().replace("\\n", "\n")
                        .lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
                    if (text.isEmpty()) null else ContentCache.createNovelContent(novel, chapter, text, false, true)
                }

                "search" -> {
                    val doc = Jsoup.parse(jsonString)
                    val list = doc.select(".result-item, .bookbox, li:has(a[href])").mapNotNull { item ->
                        val a = item.selectFirst("a[href]") ?: return@mapNotNull null
                        val bookId = a.attr("href").trimEnd('/').substringAfterLast('/').substringBefore('.')
                        val title = (item.selectFirst(".bookname, h3, h4") ?: a).text().trim()
                        if (bookId.isEmpty() || title.isEmpty()) return@mapNotNull null
                        UNovel().apply {
                            id = novelId(bookId)
                            contentType = 1
                            group = 1
                            this.title = title
                            author = item.selectFirst(".author")?.text()?.trim() ?: ""
                            cover_url = item.selectFirst("img")?.attr("src") ?: ""
                            introduction = item.selectFirst(".intro, p")?.text()?.trim() ?: ""
                            other = mutableMapOf()
                        }
                    }.distinctBy { it.id }
                    ListDataHelper.ListResult(list, null)
                }

                else -> null
            }
        }
    }

    interface AppService {

        @GET
        @Headers("handler:module", "module:bxg", "action:data")
        fun data(@Url resUrl: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>

        @GET("/{bookId}/")
        @Headers("handler:module", "module:bxg", "action:detail")
        fun detail(@Path("bookId") bookId: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>

        @GET("/{bookId}/")
        @Headers("handler:module", "module:bxg", "action:episode")
        fun episode(@Path("bookId") bookId: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>

        /**
         * query is already URL-encoded (GB2312).
         */
        @GET("/")
        @Headers("handler:module", "module:bxg", "action:search")
        fun search(
            @Query(value = "searchkey", encoded = true) query: String,
            @Query("searchtype") searchType: String,
            @Query("page") page: String,
            @HeaderMap headers: Map<String, String>
        ): Call<ResponseBody>
    }
}
