/*
 * Wraps one site's search as a suspend function of a CoroutineScope, usable as an async block. Its
 * result pairs the site name with whatever the service returns.
 */
package org.jalbelia.module.drama

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.web.ListDataHelper

// Searches a single site; a missing page index or any failure yields null.
internal class UDramaApiRepoSearchDeferredResultsClosure3x1x1(
    private val pageIndex: Map<String, ListDataHelper.ListDataPageIndex>,
    private val siteName: String,
    val serv: BaseDramaApiRepo,
    val query: String
) : suspend (CoroutineScope) -> UDramaApiRepo.SiteSearchResult? {
    override suspend fun invoke(scope: CoroutineScope): UDramaApiRepo.SiteSearchResult? {
        return runCatching {
            // The page index is looked up by the same site name that is passed on to serv.search.
            pageIndex.get(siteName)?.let {
                UDramaApiRepo.SiteSearchResult(siteName, serv.search(siteName, query, it))
            }
        }.getOrNull()
    }
}
