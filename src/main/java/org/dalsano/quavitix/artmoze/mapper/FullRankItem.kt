/*
 * Serializable ranked entry with id, title, uri, nullable image list and optional extra fields.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

data class FullRankItem(
    var id: String,
    var title: String,
    var imgs: List<String>?,
    var uri: String,
    var other: Map<String, Any>? = null,
    var hotAdInfo: String? = "",
    var color: String? = null
) : Serializable
