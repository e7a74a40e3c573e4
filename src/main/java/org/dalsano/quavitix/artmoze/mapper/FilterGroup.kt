/*
 * Serializable group of filter choices identified by an integer id.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

data class FilterGroup(
    var id: Int,
    var choices: List<FilterChoice>
) : Serializable
