package org.dalsano.shortdrama.reader.ui.toc

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.UNovelCacheHelp

/**
 * The names of the chapter files cached for [novel].
 */
internal class ChapterListFragmentInitCacheFileNamesDataClosure1x1(private val novel: UNovel) :
    suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> = UNovelCacheHelp.getCachedEpisodeFiles(novel)
}
