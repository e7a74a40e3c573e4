package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * Suspend block that refreshes the chapter list's download markers for one novel; the UI step only
 * runs after the IO step returns its result.
 */
internal class ReadBookActivityUpdateDownloadCachesClosure1x1(
    private val novel: UNovel,
    private val view: ReadTocSlideMenu.ReadMenuChapterListSubPageView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collect the cached files off the main thread, then update the chapter list on the main thread
        val cacheData = withContext(Dispatchers.IO, ReadBookActivityUpdateDownloadCachesFilesClosure1x1x1(novel))
        withContext(Dispatchers.Main, ReadBookActivityUpdateDownloadCachesClosure1x1x1(cacheData, view))
    }
}
