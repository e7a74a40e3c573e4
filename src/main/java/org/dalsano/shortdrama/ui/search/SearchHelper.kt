/*
 * Drives paged searches across a set of sites for dramas or novels. init picks the sites, either
 * the caller's or those in the app's search config for the content type, and gives each a fresh
 * page index. search passes these indexes to the drama or novel repository, then replaces them
 * with the ones the reply returns, so repeated calls page onward. init must run first, and calling
 * it again adds sites rather than replacing them.
 */
package org.dalsano.shortdrama.ui.search

import kotlinx.coroutines.CoroutineScope
import org.jalbelia.module.drama.UDramaApiRepo
import org.jalbelia.module.novel.UNovelApiRepo
import org.dalsano.core.web.ListDataHelper.ListDataPageIndex
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.raldeRexApp

class SearchHelper {

    private val dramaAPIRepo: UDramaApiRepo by lazy { UDramaApiRepo.apiRepo }
    private val novelAPIRepo: UNovelApiRepo by lazy { UNovelApiRepo.apiRepo }

    var searchContentType: Int = 0
    val searchSites = mutableSetOf<String>()
    var searchQueryParams: MutableMap<String, ListDataPageIndex> = mutableMapOf()

    var page: Int = 0
    var searchKey: String = ""

    fun init(searchKey: String, searchContentType: Int, sites: List<String> = listOf()) {
        this.searchKey = searchKey
        this.searchContentType = searchContentType
        // Any exception here is swallowed, leaving the sites and indexes as they were.
        runCatching {
            val searchConfig = raldeRexApp.appConfig.searchConfigs[searchContentType]
            // Sites the caller names (a /search link's) are searched in place of the config's.
            if (sites.isNotEmpty()) {
                searchSites.addAll(sites)
                searchQueryParams.putAll(searchSites.associate { Pair(it, ListDataPageIndex()) })
            } else if (searchConfig != null) {
                searchSites.addAll(searchConfig.sites.map { it.id })
                searchQueryParams.putAll(searchSites.associate { Pair(it, ListDataPageIndex()) })
            }
        }
    }

    suspend fun search(score: CoroutineScope): SearchResult {
        // 0 searches dramas, 1 searches novels
        val data = when (searchContentType) {
            0 -> dramaAPIRepo.search(
                score,
                searchKey,
                searchQueryParams,
                false,
                searchSites.toList()
            )

            1 -> novelAPIRepo.search(
                score,
                searchKey,
                searchQueryParams,
                false,
                searchSites.toList()
            )

            else -> APISearchResult(emptyMap(), emptyList())
        }

        val dataLIst = data?.data ?: listOf()
        // True only when the reply holds at least one site index (null or not) and at least one
        // item; a null reply gives false.
        val hasMore =
            !(data?.index?.values?.map { it != null }.isNullOrEmpty() || dataLIst.isEmpty())
        updateSearchPageIndex(data?.index)
        return SearchResult(dataLIst, hasMore)
    }

    suspend fun tagSearch(score: CoroutineScope): SearchResult {
        val data = dramaAPIRepo.search(
            score,
            searchKey,
            searchQueryParams,
            true,
            searchSites.toList()
        )
        val dataLIst = data?.data ?: listOf()
        // The indexes are not updated here, so hasMore is always false and a repeated call sends
        // the same indexes.
        return SearchResult(dataLIst, false)
    }

    /**
     * Replaces every index with the reply's non-null ones and returns whether any remain; for
     * example, {a: idx, b: null} keeps only a and returns true.
     */
    fun updateSearchPageIndex(data: Map<String, ListDataPageIndex?>?): Boolean {
        searchQueryParams.clear()
        runCatching {
            if (data != null) {
                searchQueryParams.putAll(data.filterValues { it != null }.mapValues { it.value!! })
            }
        }
        return searchQueryParams.isNotEmpty()
    }

    data class SearchResult(val dataList: List<UNovel>, val hasMore: Boolean)

}
