/*
 * Loads the recommendation list shown for a drama, choosing between two sources by recommendsMode.
 * Both paths first read a cached JSON list and return it if non-empty, otherwise fetch from the
 * API, drop the current drama and cache a non-empty result.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.RecommendHelper
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.raldeRexApp

/**
 * 播放器-加载相关推荐
 */
internal class DramaPlayerActivityLoadRecommendsClosure(
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
) : suspend (CoroutineScope) -> List<UNovel>? {
    override suspend fun invoke(scope: CoroutineScope): List<UNovel>? {
        // Any positive recommendsMode uses the related-items endpoint; zero or negative uses the
        // recommends endpoint.
        if (raldeRexApp.appConfig.recommendsMode > 0) {
            val content = CacheHelper.loadCacheString(appCtx, "u_relatives_${novel.drama_id}_v2")
            // A parse failure becomes an empty list, so a corrupt cache falls through to the
            // network instead of throwing.
            val cacheObj = content?.runCatching {
                GSON.fromJson<List<UNovel>>(this, RelativeListType().type)
            }?.getOrElse { emptyList() }
            if (cacheObj?.isNotEmpty() == true) {
                return cacheObj
            }
            val topTag = AccountManagerService.CURRENT_USER().defaultContentTag()
            val remoteObj = activity.apiRepo.dramaRelativeItems(novel)
            // An item is dropped if its id equals the activity's drama_id or its title equals the
            // current novel's title.
            val relativesObj = remoteObj?.filter {
                // 过滤掉当前短剧
                it.id != activity.drama_id && it.title != novel.title
            }?.let {
                // Only non-empty lists are cached; the last argument works out to 3 * 60 * 24 * 30
                // = 129600.
                if (it.isNotEmpty()) {
                    // 存缓存
                    CacheHelper.saveCacheString(
                        appCtx, "u_relatives_${activity.drama_id}_v2",
                        GSON.toJson(it), 3 * 60 * 24 * 30
                    )
                    it
                } else {
                    emptyList<UNovel>()
                }
            }
            // If the API returned null or nothing survived the filter, falls back to default
            // recommendations for the user's content tag.
            if (relativesObj?.isNotEmpty() == true) {
                return relativesObj
            }
            // Default Recommends Contents
            return RecommendHelper.loadRecommendsContent(topTag).filterNotNull()
        } else {
            val key = "u_drama_recommendList_${activity.drama_id}"
            val content = CacheHelper.loadCacheString(appCtx, key)
            val cacheObj = content?.runCatching {
                GSON.fromJson<List<UNovel>>(this, DramaRecommendListType().type)
            }?.getOrElse { emptyList() }
            if (cacheObj?.isNotEmpty() == true) {
                return cacheObj
            }
            val topTag = AccountManagerService.CURRENT_USER().defaultContentTag()
            // Without a drama id the API is skipped and default recommendations are returned.
            if (activity.drama_id.isNullOrEmpty()) {
                return RecommendHelper.loadRecommendsContent(topTag).filterNotNull()
            }
            val remoteObj = activity.apiRepo.dramaRecommends(activity, novel)
            // 过滤掉当前短剧
            val relativesObj = remoteObj?.filter { it.id != activity.drama_id }
            // Unlike the other branch, a null API result returns null and an empty one returns an
            // empty list, with no fallback.
            return relativesObj?.let {
                if (it.isNotEmpty()) {
                    // 存缓存
                    CacheHelper.saveCacheString(appCtx, key, GSON.toJson(it))
                    it
                } else {
                    emptyList<UNovel>()
                }
            }
        }
    }
}
