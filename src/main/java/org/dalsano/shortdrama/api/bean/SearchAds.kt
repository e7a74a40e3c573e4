/*
 * Search advertisement entry pairing display text with a key and an optional uri.
 */
package org.dalsano.shortdrama.api.bean

data class SearchAds(
    var adText: String,
    var key: String,
    var uri: String? = null
)
