/*
 * Serializable page holding an id, a title and ordered CateList groups.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

data class CatePage(
    var id: String,
    var title: String,
    var data: List<CateList>
) : Serializable {
}
