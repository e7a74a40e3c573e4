/*
 * Wraps the cache refresh of a single drama as a suspend function of a CoroutineScope, so it can
 * be passed directly as an async block.
 */
package org.jalbelia.module.drama

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.UNovelCacheHelp

// Refreshes one drama found by a search; any failure yields null.
internal class UDramaApiRepoSearchDeferredCheckNovelResultsClosure3x1x1(val novel: UNovel) :
    suspend (CoroutineScope) -> UNovelCacheHelp.DramaPlayPrepareData? {
    override suspend fun invoke(scope: CoroutineScope): UNovelCacheHelp.DramaPlayPrepareData? {
        return runCatching {
            // The flag is passed as false, the same as in UDramaApiRepo.dramaRecommends.
            UNovelCacheHelp.checkAndUpdateDramaAndEpisode(
                novel,
                false
            )
        }.getOrNull()
    }
}
