/*
 * Serializable search site holding titles keyed by language code.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.core.util.locale.LanguageUtils

class SearchSite(
    val id: String = "",
    var titles: Map<String, String> = emptyMap(),
) : Serializable {

    fun title(): String {
        // An unmatched language falls back to the first stored title, or to an empty string when
        // titles is empty.
        return titles.getOrDefault(LanguageUtils.getLanguageCode(), titles.values.firstOrNull().orEmpty())
    }

}
