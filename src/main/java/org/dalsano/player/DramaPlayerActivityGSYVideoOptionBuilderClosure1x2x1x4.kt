/*
 * Saves the novel's last watch offset with the current time in seconds to the database.
 */
package org.dalsano.player

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.APPMSG
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1

internal class DramaPlayerActivityGSYVideoOptionBuilderClosure1x2x1x4(
  private val novel: UNovel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    appDbV1
      .novelDao
      .upProgress(novel.id, novel.lastWatchOffset, TimeUtil.getTimeInSeconds())

    // The bus post comes after the database write, so subscribers to this channel see the saved
    // progress.
    LiveEventBus.get<String>(APPMSG.DRAMA_PLAY_INFO_UPDATED.toString())
      .post(novel.id)
  }
}
