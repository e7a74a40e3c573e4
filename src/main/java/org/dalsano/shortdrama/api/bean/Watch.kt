/*
 * Serializable entry keyed by id, since equals and hashCode ignore every other field.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class Watch(
    var t: Long,
    var id: String,
    var type: String,
    var title: String,
    var from: String,
    var count: Int = 0
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Watch

        // Because hashCode also comes from id, a set keeps one Watch per id, whatever its count.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
