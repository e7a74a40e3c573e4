/*
 * Loads playback data by drama id. It reads the novel from the local database first and falls back
 * to the API, inserting a fetched novel before it is used.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.UNovelCacheHelp
import org.dalsano.shortdrama.dbv1.UNovel

internal class DramaPlayerActivityLoadDataClosure13(
  private val dramaId: String,
  private val activity: DramaPlayerActivity
) : suspend (CoroutineScope) -> UNovelCacheHelp.DramaPlayPrepareData {

  override suspend fun invoke(scope: CoroutineScope): UNovelCacheHelp.DramaPlayPrepareData {
    var novel: UNovel? = appDbV1.novelDao.novel(dramaId)
    if (novel == null) {
      // API exceptions are printed on debug and swallowed, which leaves novel null.
      novel = kotlin.runCatching {
        activity.apiRepo.dramaDetail(dramaId)?.also {
          appDbV1.novelDao.insert(it)
        }
      }.onFailure {
        it.printStackTraceOnDebug()
      }.getOrNull()
    }
    // A novel missing from both sources, or a null from the update below, ends as
    // NetErrorTimeoutException.
    if (novel == null) throw NetErrorTimeoutException()

    val data =
      UNovelCacheHelp.checkAndUpdateDramaAndEpisode(
        novel
      ) ?: throw NetErrorTimeoutException()
    return data
  }
}
