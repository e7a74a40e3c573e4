/*
 * Serializable rank page: an id and a title over its RankItems.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

data class RankPage(
    var id:String,
    var title:String,
    var `data`:List<RankItem>
):Serializable
