/*
 * Saves the novel's last watch offset, stamped with the current time, through the novel DAO, then
 * posts the novel id on the event bus.
 */
package org.dalsano.shortdrama.reader.audio.wv

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.APPMSG
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1

/**
 * 将播放进度写回书籍表, 并广播播放信息已更新.
 */
internal class WVAudioPlayServiceSaveProgressClosure(
    private val novel: UNovel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appDbV1.novelDao.upProgress(
            novel.id,
            novel.lastWatchOffset,
            System.currentTimeMillis()
        )
        // Only the id is posted, so listeners must read the updated playback data themselves.
        LiveEventBus.get<String>(APPMSG.DRAMA_PLAY_INFO_UPDATED.toString()).post(novel.id)
    }
}
