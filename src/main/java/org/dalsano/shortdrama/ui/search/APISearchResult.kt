/*
 * Search response pairing per-key page indexes with the returned novels.
 */
package org.dalsano.shortdrama.ui.search

import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.dbv1.UNovel

data class APISearchResult(
    val index: Map<String, ListDataHelper.ListDataPageIndex?>,
    val data: List<UNovel>
)
