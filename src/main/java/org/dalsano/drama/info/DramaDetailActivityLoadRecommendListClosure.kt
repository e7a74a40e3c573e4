/*
 * Builds the recommendation section for the drama detail screen, as a suspend function run with a
 * coroutine scope. It first reads a cached JSON list of related UNovel entries keyed by the drama
 * id. If that is missing, unparsable or empty, it fetches from UDramaApiRepo and caches a
 * non-empty result. If no related items remain, it loads general recommendations for the current
 * user's default content tag. The chosen list goes into one DramaSet_Section_ArtmozeBean whose
 * style and hyh settings depend on the list size.
 */
package org.dalsano.drama.info

import kotlinx.coroutines.CoroutineScope
import org.jalbelia.module.drama.UDramaApiRepo
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.DramaSet_Section_ArtmozeBean
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appCtx
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.RecommendHelper
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.dbv1.UNovel

internal class DramaDetailActivityLoadRecommendListClosure(
    private val novel: UNovel,
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope) -> List<BaseArtmozeBean> {
    override suspend fun invoke(scope: CoroutineScope): List<BaseArtmozeBean> {
        TimeUtil.getTimeInSeconds()
        val recommend_content_tag = AccountManagerService.CURRENT_USER().defaultContentTag()
        // A parse failure becomes an empty list, so a corrupt cache entry leads to a fresh fetch
        // instead of an exception.
        var items: List<UNovel>? = CacheHelper.loadCacheString(
            org.dalsano.core.extension.appCtx,
            "u_relatives_${novel.drama_id}_v2",
        )?.runCatching {
            GSON.fromJson<List<UNovel>>(this, DramaDetailActivityLoadRecommendListDataListTypeClosure1x1x1x1().type)
        }?.getOrElse { emptyList() }

        if (items.isNullOrEmpty()) {
            // Drops the drama being shown, matched either by id or by title; a null API result
            // stays null.
            items = UDramaApiRepo.apiRepo.dramaRelativeItems(novel)?.filter { n ->
                n.id != activity.drama_id && n.title != novel.title
            }

            if (items != null) {
                if (items.isNotEmpty()) {
                    // Only non-empty results are cached, for 60 * 60 * 24 = 86400, the seconds in
                    // a day.
                    CacheHelper.saveCacheString(
                        appCtx, "u_relatives_${novel.drama_id}_v2", GSON.toJson(items), 60 * 60 * 24,
                    )
                } else {
                    items = emptyList()
                }
            }
        }

        val recommendBeans: List<BaseArtmozeBean>

        if (items?.isNotEmpty() == true) {
            recommendBeans = items as List<BaseArtmozeBean>
        } else {
            recommendBeans = RecommendHelper.loadRecommendsContent(recommend_content_tag).filterNotNull() as List<BaseArtmozeBean>
        }

        val rv_beans = arrayListOf<BaseArtmozeBean>()

        // Zero or one recommendation yields an empty result list with no section bean.
        if (recommendBeans.size > 1) {
            val bean = DramaSet_Section_ArtmozeBean(JSONObject())

            // Size picks the layout: 5 items give style 0, hyh true and hyhCount 3, while 9 items
            // fall to else with style 1, hyh true and hyhCount 6.
            when (recommendBeans.size) {
                2 -> {
                    bean.style = 3
                    bean.hyh = false
                    bean.hyhCount = 2
                }

                3 -> {
                    bean.style = 0
                    bean.hyh = false
                    bean.hyhCount = 3
                }

                4 -> {
                    bean.style = 4
                    bean.hyh = false
                    bean.hyhCount = 4
                }

                5 -> {
                    bean.style = 0
                    bean.hyh = true
                    bean.hyhCount = 3
                }

                6 -> {
                    bean.style = 1
                    bean.hyh = false
                    bean.hyhCount = 6
                }

                else -> {
                    bean.style = 1
                    bean.hyh = true
                    bean.hyhCount = 6
                }
            }

            // data keeps the full list even when hyhCount is smaller.
            bean.data = recommendBeans
            bean.beanStyle = bean.style

            rv_beans += bean
        }

        return rv_beans
    }
}
