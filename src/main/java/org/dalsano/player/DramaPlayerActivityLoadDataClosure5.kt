/*
 * Produces the prepare data for a novel through UNovelCacheHelp.checkAndUpdateDramaAndEpisode. A
 * null result becomes NetErrorTimeoutException, which the load error handlers classify as a
 * network error with a retry view.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.UNovelCacheHelp

/**
 * 检查并更新短剧和集数信息，准备播放数据；结果为空时抛出超时异常
 */
class DramaPlayerActivityLoadDataClosure5(
    private val novel: UNovel
) :suspend (CoroutineScope)-> UNovelCacheHelp.DramaPlayPrepareData{
    override suspend operator fun invoke(
        scope: CoroutineScope
    ): UNovelCacheHelp.DramaPlayPrepareData {
        return UNovelCacheHelp.checkAndUpdateDramaAndEpisode(novel) ?: throw NetErrorTimeoutException()
    }
}
