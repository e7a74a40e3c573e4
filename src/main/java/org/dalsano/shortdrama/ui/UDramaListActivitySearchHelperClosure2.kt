/*
 * Builds and returns a new SearchHelper each time it is invoked.
 */
package org.dalsano.shortdrama.ui

import org.dalsano.shortdrama.ui.search.SearchHelper

internal object UDramaListActivitySearchHelperClosure2 : () -> SearchHelper {
    override fun invoke(): SearchHelper = SearchHelper()
}
