/*
 * Saves playback progress in a coroutine, passing the novel's id, its lastWatchOffset and the
 * current time in seconds to the dao's upProgress.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1

/**
 * 保存播放进度
 */
class YTDramaPlayerActivityOnActivityCreatedClosure7x4x1(
    private val novel: UNovel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appDbV1.novelDao.upProgress(
            novel.id, novel.lastWatchOffset, TimeUtil.timeInSeconds
        )
    }
}
