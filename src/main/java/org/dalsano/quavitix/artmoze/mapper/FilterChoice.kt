/*
 * Serializable filter option holding id, title, and query, header and option string maps.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

data class FilterChoice(
    var id: String,
    var title: String,
    var querys: Map<String, String>,
    var headers: Map<String, String> = mapOf(),
    var option: Map<String, String> = mapOf(),
) : Serializable
