/*
 * Serializable ranking entry with optional images, a ListConfig and hotAdInfo defaulting to empty.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable
import org.dalsano.shortdrama.api.bean.ListConfig

data class RankItem(
    var id:String,
    var title:String,
    var imgs:List<String>?,
    var `data`:ListConfig,
    var hotAdInfo:String = ""
):Serializable
