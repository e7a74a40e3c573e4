/*
 * Serializable page of UNovel items with an id, version number and optional next-page path.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.shortdrama.dbv1.UNovel

class NovelListDataBean(
    var id: String = "",
    var version: Long,
    var data: List<UNovel> = emptyList(),
    var nextPath: String? = null
) : Serializable {


    /**
     * Matches only when the versions are exactly equal.
     */
    fun isOk(ver: Long): Boolean {
        return version == ver
    }
}
