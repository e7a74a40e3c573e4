/*
 * Serializable category entry: id, title, optional image list, uri and two optional string fields.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

data class CateItem(
    var id: String,
    var title: String,
    var imgs: List<String>?,
    var uri: String,
    var hotAdInfo: String? = "",
    var color: String? = null,
) : Serializable {

}
