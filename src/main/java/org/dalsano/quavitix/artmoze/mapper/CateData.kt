/*
 * Data holder for a category entry with its action, options, list type and filter groups.
 */
package org.dalsano.quavitix.artmoze.mapper

data class CateData(
    var id: String,
    var title: String,
    var imgs: List<String>?,
    var action: String,
    var options: Map<String, String> = emptyMap(),
    var datalist_type: Int = 0,
    var groups: List<FilterGroup> = listOf()
)
