/*
 * Suspending lookup that returns UNovelCacheHelp.getCachedEpisodeFiles for the given novel, on
 * whichever dispatcher the caller's scope uses.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.UNovelCacheHelp

internal class ReadBookActivityUpdateDownloadCachesFilesClosure1x1x1(
    private val novel: UNovel
) : suspend (CoroutineScope) -> List<String> {

    override suspend fun invoke(scope: CoroutineScope): List<String> =
        UNovelCacheHelp.getCachedEpisodeFiles(novel)
}
