/*
 * Routes novel requests to one of four site backends, picked by the module id that Ext.moduleId
 * derives from a novel id. Each single-novel call looks up that id in services. It returns null,
 * or an empty list for recommends, when the id is null, empty or not a key. Chapter content
 * fetched this way is written to the content cache before it is returned. Search queries the
 * chosen sites concurrently and merges their novels with a map of each site's next page index.
 */
package org.jalbelia.module.novel

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.jalbelia.module.Ext
import org.jalbelia.module.novel.bxg.BxgApiRepo
import org.jalbelia.module.novel.s3.S3NovelApiRepo
import org.jalbelia.module.novel.txs.TxsApiRepo
import org.jalbelia.module.novel.wv.WvApiRepo
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.reader.UNovelCacheHelp
import org.dalsano.shortdrama.reader.exception.BookInfoException
import org.dalsano.shortdrama.reader.exception.ChapterContentErrorException
import org.dalsano.shortdrama.reader.exception.DirectoryNotFoundException
import org.dalsano.shortdrama.reader.exception.NetErrorException
import org.dalsano.shortdrama.ui.search.APISearchResult

class UNovelApiRepo {
    companion object {
        /**
         * Shared instance, built on first access; lazy's default mode synchronizes that creation.
         */
        val apiRepo by lazy { UNovelApiRepo() }
    }

    /**
     * Pairs a site key with that site's search page; data is null when the backend returned no
     * page.
     */
    data class SiteSearchResult(
        val name: String,
        val data: ListDataHelper.ListResult?
    )

    /**
     * Keys are the prefixes isNovel accepts. LinkedHashMap keeps insertion order, so search
     * results follow txs, wv, bxg, s3n rather than the order of searchSites.
     */
    private val services = LinkedHashMap<String, BaseNovelApiRepo>().apply {
        put("txs", TxsApiRepo.apiRepo)
        put("wv", WvApiRepo.apiRepo)
        put("bxg", BxgApiRepo.apiRepo)
        put("s3n", S3NovelApiRepo.apiRepo)
    }

    @Throws(
        IOException::class,
        Resource404Exception::class,
        BookInfoException::class,
        ChapterContentErrorException::class,
        DirectoryNotFoundException::class,
        NetErrorException::class
    )
    fun episodeContent(
        novel: UNovel,
        chapter: UNovelChapter
    ): ContentCache? {
        val moduleId = Ext.moduleId(novel.id)
        var result: ContentCache? = null
        if (!moduleId.isNullOrEmpty()) {
            // An unknown module id leaves result null, so nothing is fetched or cached.
            services[moduleId]?.run {
                result = data(novel, chapter, chapter.requestMap())
            }

            // Only a non-null result is cached; an exception thrown by data propagates before this
            // step runs.
            result?.let {
                UNovelCacheHelp.saveContentCache(novel, chapter, it)
            }
        }

        return result
    }

    /**
     * An exact key match is required; "txs" is true, "TXS" or "tx" are false.
     */
    fun isNovel(prefix: String) = services.keys.contains(prefix)

    fun novelDetail(u_novel_id: String): UNovel? {
        val moduleId = Ext.moduleId(u_novel_id)
        var result: UNovel? = null
        if (!moduleId.isNullOrEmpty()) {
            services[moduleId]?.run {
                result = detail(u_novel_id)
            }
        }
        return result
    }

    @Throws(
        IOException::class,
        Resource404Exception::class,
        BookInfoException::class,
        ChapterContentErrorException::class,
        DirectoryNotFoundException::class,
        NetErrorException::class
    )
    fun novelEpisodes(novel: UNovel): UNovelEpisodeData? {
        val moduleId = Ext.moduleId(novel.id)
        var result: UNovelEpisodeData? = null
        if (!moduleId.isNullOrEmpty()) {
            services[moduleId]?.run {
                result = episodes(novel)
            }
        }
        return result
    }

    fun recommends(novel: UNovel): List<UNovel> {
        val moduleId = Ext.moduleId(novel.id)
        if (!moduleId.isNullOrEmpty()) {
            services[moduleId]?.run {
                val result = recommends(novel)
                // A null from the backend falls through to the empty list below.
                if (result != null) return result
            }
        }
        return listOf()
    }

    suspend fun search(
        scope: CoroutineScope,
        query: String,
        pageIndexMap: Map<String, ListDataHelper.ListDataPageIndex>,
        isTag: Boolean = false,
        searchSites: List<String>
    ): APISearchResult? {
        // Only the empty string short-circuits; a query of spaces is still sent to every site.
        if (query.isEmpty()) {
            return null
        }

        // Entries in searchSites with no matching backend key are ignored.
        val sites = services.filter { searchSites.contains(it.key) }

        return scope.async(Dispatchers.IO) {
            // Sites without a page index or whose search fails are dropped
            val result = sites.map {
                // Each child inherits Dispatchers.IO from the outer async, so the chosen sites are
                // searched in parallel.
                async {
                    runCatching {
                        val index = pageIndexMap[it.key] ?: return@runCatching null
                        SiteSearchResult(
                            it.key, it.value.search(
                                query,
                                index
                            )
                        )
                    }.getOrNull()
                }
            }.awaitAll().filterNotNull()
            // If txs returns a page whose next is 2 and wv returns no page, this gives {txs=2,
            // wv=null}; failed sites have no entry.
            val nextIndexes = result.associate { it.name to it.data?.next }
            val novels = ArrayList<UNovel>()
            // Novels are appended site by site with no de-duplication, so one title found on two
            // sites appears twice.
            result.map { site -> site.data?.data?.let { novels.addAll(it) } }
            APISearchResult(
                nextIndexes,
                novels.toList()
            )
        }.await()
    }
}
