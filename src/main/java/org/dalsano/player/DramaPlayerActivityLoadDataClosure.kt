/*
 * Prepares playback data for a novel that is already known by checking and updating its drama and
 * episodes. A null result is turned into NetErrorTimeoutException, so callers get an exception
 * instead of null.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.UNovelCacheHelp

internal class DramaPlayerActivityLoadDataClosure(
  private val novel: UNovel
) : suspend (CoroutineScope) -> UNovelCacheHelp.DramaPlayPrepareData {

  /**
   * @throws NetErrorTimeoutException
   */
  override suspend fun invoke(scope: CoroutineScope): UNovelCacheHelp.DramaPlayPrepareData {
    val data =
      UNovelCacheHelp.checkAndUpdateDramaAndEpisode(
        novel
      ) ?: throw NetErrorTimeoutException()
    return data
  }
}
