/*
 * Background work for the recommendation block: it fetches recommendations for the novel, removes
 * the novel itself, and wraps the rest in a single section bean. With fakeMinTime set, a fast load
 * is padded with a 3 second delay.
 */
package org.dalsano.shortdrama.reader.ui.info

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.jalbelia.module.novel.UNovelApiRepo
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.DramaSet_Section_ArtmozeBean
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.UNovel

internal class NovelDetailActivityLoadRecommendBookListClosure(
    val novel: UNovel,
    val fakeMinTime: Boolean,
) : suspend (CoroutineScope) -> List<BaseArtmozeBean> {

    override suspend fun invoke(scope: CoroutineScope): List<BaseArtmozeBean> {
        val now = TimeUtil.timeInSeconds
        val list = ArrayList<BaseArtmozeBean>()
        val apiRepo = UNovelApiRepo.apiRepo
        val allRecommends = apiRepo.recommends(novel)
        // 去掉当前这本
        val recommends = allRecommends.filter { it.id != novel.id }

        // 接口没有返回推荐时不显示
        if (!allRecommends.isNullOrEmpty()) {
            list.add(DramaSet_Section_ArtmozeBean(JSONObject()).apply {
                style = 0
                data = recommends
                beanStyle = style
            })
        }
        // 加载不到 5 秒时，再延迟 3 秒展示
        if (fakeMinTime && TimeUtil.timeInSeconds - now < 5L) {
            delay(3000)
        }
        return list
    }
}
