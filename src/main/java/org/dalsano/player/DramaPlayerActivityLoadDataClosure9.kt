/*
 * Turns freshly fetched UDramaData into prepared playback data. It merges the data into the stored
 * UNovel for the id, or converts it from scratch when no record exists. The result is then checked
 * and updated through UNovelCacheHelp.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.UNovelCacheHelp

internal class DramaPlayerActivityLoadDataClosure9(
    private val id: String,
    private val data: UDramaData,
) : suspend (CoroutineScope) -> UNovelCacheHelp.DramaPlayPrepareData {

    override suspend fun invoke(scope: CoroutineScope): UNovelCacheHelp.DramaPlayPrepareData {
        val oldInfo: UNovel? = appDbV1.novelDao.novel(id)
        val newInfo = if (oldInfo == null) {
            UDramaData.toDramaInfo(data)
        } else {
            // A null from updateDramaInfo also falls back to a plain conversion, as though nothing
            // were stored.
            UDramaData.updateDramaInfo(data, oldInfo)
                ?: UDramaData.toDramaInfo(data)
        }
        val preparedData = UNovelCacheHelp.checkAndUpdateDramaAndEpisode(newInfo)
        // A null prepared result is raised as NetErrorTimeoutException, so it is reported as a
        // network timeout.
        return preparedData ?: throw NetErrorTimeoutException()
    }
}
