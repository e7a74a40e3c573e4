/*
 * Adds downloaded names to the chapter list adapter's cacheFileNames, then redraws the whole list;
 * a null view skips both steps.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope

internal class ReadBookActivityUpdateDownloadCachesClosure1x1x1(
    private val downloadedList: List<String>,
    private val view: ReadTocSlideMenu.ReadMenuChapterListSubPageView?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        view?.adapter?.cacheFileNames?.addAll(downloadedList)
        view?.adapter?.notifyDataSetChanged()
    }
}
