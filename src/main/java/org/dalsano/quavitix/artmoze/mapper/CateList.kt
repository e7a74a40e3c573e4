/*
 * Serializable group of CateItem entries; col defaults to 2, and isTagList is true only when
 * item_style is 2.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

data class CateList(
    var id: String,
    var title: String,
    var img: String?,
    var cates: List<CateItem>,
    var hotAdInfo: String? = "",

    var col: Int = 2,

    var item_style: Int
) : Serializable {

    fun isTagList() = item_style == 2
}
