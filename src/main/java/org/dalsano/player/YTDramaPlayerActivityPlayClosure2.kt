/*
 * Copies a video model's current episode, seek position and formatted episode title onto the
 * drama. It stamps the time in seconds and saves the whole record.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.util.TimeUtil
import org.dalsano.player.yt.YTDramaVideoModel
import org.dalsano.shortdrama.db.lastWatchEpisodeTitle
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1

/**
 * 保存播放进度
 */
class YTDramaPlayerActivityPlayClosure2(
    private val drama: UNovel?,
    private val model: YTDramaVideoModel
) : suspend (CoroutineScope) -> Unit? {
    /**
     * A null drama skips every step and yields null; otherwise the result is the Unit returned by
     * the insert.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? = drama?.let {
        it.lastWatchEpisode = model.episodeItem
        it.lastWatchOffset = model.seekPosition
        it.lastWatchEpisodeTitle = model.episodeItem.formatTitle()
        it.lastTime = TimeUtil.timeInSeconds
        appDbV1.novelDao.insert(it)
    }
}
