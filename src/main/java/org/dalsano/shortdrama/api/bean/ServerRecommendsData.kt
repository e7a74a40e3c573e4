/*
 * Serializable list of recommendation entries tagged with a version.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class ServerRecommendsData(
    var data: List<ServerRecommendBeanData> = listOf(),
    var version: Long,
): Serializable {
    /**
     * True only on an exact version match; any other value fails.
     */
    fun isOk(ver: Long): Boolean {
        return version == ver
    }
}
