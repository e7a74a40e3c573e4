/*
 * Supplies recommended dramas for a content tag, preferring a cached list and falling back to the
 * API. loadRecommends uses the current user's default tag, but only when recommendsMode is zero or
 * below. loadRecommendsContent reads the cache keyed by that tag. If the cache yields nothing,
 * updateRecommendsContent fetches from the API and writes any non-empty result back under the same
 * key.
 */
package org.dalsano.shortdrama

import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.getAppCtx
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.api.error_code
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.dbv1.UNovel

object RecommendHelper {

    private val resApiRepo: ApiRepo by lazy {
        ApiRepo.apiRepo
    }

    private fun updateRecommendsContent(tag: String?): List<UNovel?> {
        val result = ArrayList<UNovel?>()
        runCatching {
            // Each fetch sits in its own runCatching; a null response or null data returns early
            // from the lambda, so one failed source does not stop the other.
            result.addAll(resApiRepo.dramaRecommendsWithTag(tag.orEmpty())?.data?.map { it.toUNovel() } ?: return@runCatching)
        }
        // The second source is queried only for a null or empty tag.
        if(tag.isNullOrEmpty()) {
            runCatching {
                result.addAll(resApiRepo.dramaURecommendsWithTag(tag.orEmpty())?.data ?: return@runCatching)
            }
        }
        return runCatching {
            if(result.isNotEmpty()){
                // The saved bean is marked code_ok so the isSuccess check on load accepts it. Any
                // exception while saving turns the whole result into an empty list.
                val bean = URecommendsDramaListBean()
                bean.code = error_code.code_ok
                bean.msg = ""
                bean.data = result.filterNotNull()
                // This key must match the one read in loadRecommendsContent. A null tag yields
                // "u_drama_null_recommends_v2".
                CacheHelper.saveGsonCache(getAppCtx(), "u_drama_${tag}_recommends_v2", bean, 2592000)
            }
            result
        }.getOrDefault(emptyList())
    }

    fun loadRecommends(): List<UNovel?> {
        return if(raldeRexApp.appConfig.recommendsMode <= 0) {
            val tag = AccountManagerService.CURRENT_USER().defaultContentTag()
            if (tag.isNullOrEmpty()) {
                emptyList()
            } else {
                loadRecommendsContent(tag)
            }
        } else {
            emptyList()
        }
    }

    fun loadRecommendsContent(tag:String):List<UNovel?>{
        if(tag.isEmpty()){
            return emptyList()
        }
        return runCatching {
            val result = ArrayList<UNovel?>()
            runCatching {
                CacheHelper.loadGsonCache(
                    getAppCtx(),
                    "u_drama_${tag}_recommends_v2",
                    URecommendsDramaListBean::class.java
                )?.let {
                    if (it.isSuccess()) {
                        if(it.data?.isNotEmpty() == true){
                            it.data?.let { data -> result.addAll(data) }
                        }
                    }
                }
            }
            // The network is used only when the cache is missing, unsuccessful or empty.
            if(result.isEmpty()){
                updateRecommendsContent(tag).let {
                    if(it.isNotEmpty()){
                        result.addAll(it)
                    }
                }
            }
            result
        }.getOrDefault(emptyList())
    }
}
