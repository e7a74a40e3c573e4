/*
 * Searches every site concurrently for the text, then concurrently checks up to 60 of the combined
 * items and keeps only those whose check returns a result. The returned APISearchResult pairs each
 * responding site's next-page value with the checked dramas.
 */
package org.jalbelia.module.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.ui.search.APISearchResult

class UDramaApiRepoSearchClosure3(
    private val siteList: Map<String, BaseDramaApiRepo>,
    private val sitePages: Map<String, ListDataHelper.ListDataPageIndex>,
    private val text: String
) : suspend (CoroutineScope) -> APISearchResult {

    override suspend fun invoke(scope: CoroutineScope): APISearchResult = with(scope) {
        // Each site runs as an async child of the given scope, and awaitAll fails if any child
        // throws.
        siteList.map { (name, site) ->
            async(block = UDramaApiRepoSearchDeferredResultsClosure3x1x1(sitePages, name, site, text))
        }.awaitAll().filterNotNull().let { results ->
            APISearchResult(results.associate { it.name to it.data?.next }, results.flatMap {
                it.data?.data ?: listOf()
            }.let {
                // Only the first 60 novels are checked
                if (it.size > 60) {
                    // For example, 75 combined items keep indices 0 through 59.
                    it.subList(0, 60)
                } else {
                    it
                }
            }.map { novel ->
                async(block = UDramaApiRepoSearchDeferredCheckNovelResultsClosure3x1x1(novel))
            }.awaitAll().filterNotNull().let {
                // Only checks that returned non-null contribute their drama.
                it.map { it.drama }
            })
        }
    }
}
