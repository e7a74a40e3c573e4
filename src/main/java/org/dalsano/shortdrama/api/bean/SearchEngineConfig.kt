/*
 * Serializable search setting with a type that defaults to 0 and sites that default to empty.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class SearchEngineConfig(
    val type: Int = 0,
    var sites: List<SearchSite> = emptyList()
) : Serializable
