/*
 * Routes drama requests to a per-site service, chosen by the module id of a drama id, through a
 * name-to-service map held by one shared companion instance. Each lookup gives null or an empty
 * list when there is no module id, the module id is empty, or no service is registered for it.
 * Episode data is saved to the cache after fetching. Recommendations are refreshed concurrently on
 * the IO dispatcher. Search narrows the services to the requested sites, then hands them to a
 * closure that runs on IO.
 */
package org.jalbelia.module.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.jalbelia.module.Ext
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.db.getSource_drama_id
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.reader.UNovelCacheHelp
import org.dalsano.shortdrama.ui.search.APISearchResult

class UDramaApiRepo {
    companion object {
        var apiRepo = UDramaApiRepo()
    }

    /**
     * Three keys map to the same Volcano instance, so isDrama accepts each of them while all three
     * reach one service.
     */
    val services = mutableMapOf<String, BaseDramaApiRepo>().apply {
        put("volcano", VolcanoApiRepo.apiRepo)
        put("fangao", VolcanoApiRepo.apiRepo)
        put("duoduo", VolcanoApiRepo.apiRepo)
        put("fengyun", FengYunApiRepo.apiRepo)
        put("dramastar", DramaStarApiRepo.apiRepo)
        put("apidrama", ApiDramaApiRepo.apiRepo)
        put("s3d", S3DramaApiRepo.apiRepo)
    }

    // The module id derived from a drama id selects the backing service.
    fun dramaContent(novel: UNovel, chapter: UNovelChapter, adFree: Boolean): EpisodeContentCache? {
        return Ext.moduleId(novel.id)?.takeIf { it.isNotEmpty() }?.let {
            services[it]?.dramaContent(novel, chapter, adFree)
        }
    }

    fun dramaContents(
        novel: UNovel,
        chapters: List<UNovelChapter>,
        adFree: Boolean
    ): List<EpisodeContentCache> {
        return Ext.moduleId(novel.id)?.takeIf { it.isNotEmpty() }?.let {
            // Null entries from the service are dropped, and a missing service or a null reply
            // gives an empty list rather than null.
            services[it]?.dramaContents(novel, chapters, adFree)?.filterNotNull()
        } ?: listOf()
    }

    fun dramaDetail(u_drama_id: String): UNovel? {
        return Ext.moduleId(u_drama_id)?.takeIf { it.isNotEmpty() }?.let {
            services[it]?.dramaDetail(u_drama_id)
        }
    }

    fun dramaEpisodes(novel: UNovel): UNovelEpisodeData? {
        val episodeData = Ext.moduleId(novel.id)?.takeIf { it.isNotEmpty() }?.let {
            services[it]?.dramaEpisodes(novel)
        }
        // Only a non-null result is saved to the cache before it is returned.
        episodeData?.let { UNovelCacheHelp.saveUNovelEpisodeData(novel, it) }
        return episodeData
    }

    suspend fun dramaRecommends(scope: CoroutineScope, novel: UNovel): List<UNovel>? {
        // This gives null when there is no usable module id, and an empty list when the service or
        // its recommendation data is missing.
        return Ext.moduleId(novel.id)?.takeIf { it.isNotEmpty() }?.let {
            scope.async(Dispatchers.IO) {
                (services[it]?.dramaRecommends(novel)?.data?.map {
                    // Each recommended drama is refreshed in its own child coroutine. One that
                    // throws becomes null and is filtered out, so only successfully refreshed
                    // dramas are returned.
                    async {
                        runCatching {
                            UNovelCacheHelp.checkAndUpdateDramaAndEpisode(
                                it,
                                false
                            )
                        }.getOrNull()
                    }
                }?.awaitAll()?.filterNotNull()?.map { it.drama } ?: listOf())
            }
        }?.await()
    }

    fun dramaRelativeItems(novel: UNovel): List<UNovel>? {
        // This call bypasses the services map, and null ids are sent as empty strings.
        val resp = ApiRepo.apiRepo.releativeItems(
            novel.drama_id ?: "",
            novel.getSource_drama_id() ?: ""
        )
        return resp?.data?.map { it.toUNovel() }
    }

    fun isDrama(prefixType: String): Boolean {
        return services.keys.contains(prefixType)
    }

    suspend fun search(
        scope: CoroutineScope,
        query: String,
        pageIndexMap: Map<String, ListDataHelper.ListDataPageIndex>,
        isTag: Boolean = false,
        searchSites: List<String>
    ): APISearchResult? {
        if (isTag) {
            // The tag flag is written into the caller's page indices before the empty-query check,
            // so it stays set even when null is returned.
            pageIndexMap.forEach {
                it.value?.querys?.put("isTag", "true")
            }
        }

        if (query.isNullOrEmpty()) {
            return null;
        }
        // Requested site names with no registered service are silently left out.
        val sites = services.filterKeys { searchSites.contains(it) }
        return scope.async(Dispatchers.IO, block = UDramaApiRepoSearchClosure3(sites, pageIndexMap, query)).await()
    }


    data class SiteSearchResult(val name: String, val data: ListDataHelper.ListResult?)


}
