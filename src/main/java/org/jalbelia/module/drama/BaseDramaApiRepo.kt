/*
 * Abstract contract for a drama data source. Callers search within a module by query and page,
 * fetch a drama by id, and then use the resulting UNovel to get its episodes, recommendations and
 * episode content, singly or in batches. Every method's result is nullable, and the batch result
 * may also hold null entries.
 */
package org.jalbelia.module.drama

import kotlin.jvm.Throws
import org.dalsano.core.app.exception.AuthFailedException
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData

abstract class BaseDramaApiRepo {
    @Throws(AuthFailedException::class)
    abstract fun search(
        moduleId: String,
        query: String,
        pageIndex: ListDataHelper.ListDataPageIndex
    ): ListDataHelper.ListResult?

    abstract fun dramaDetail(u_drama_id: String): UNovel?
    abstract fun dramaEpisodes(novel: UNovel): UNovelEpisodeData?
    abstract fun dramaRecommends(novel: UNovel): URecommendsDramaListBean?
    abstract fun dramaContent(
        novel: UNovel,
        chapter: UNovelChapter,
        adFree: Boolean
    ): EpisodeContentCache?
    abstract fun dramaContents(
        novel: UNovel,
        chapters: List<UNovelChapter>,
        adFree: Boolean
    ): List<EpisodeContentCache?>?

}
