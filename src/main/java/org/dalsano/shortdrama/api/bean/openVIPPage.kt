/*
 * Holds a serializable page record made of a time value t, a from string and a counter, whose
 * identity depends only on t and from.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class openVIPPage(
    var t: Long,
    var from: String,
    var count: Int = 0
) : Serializable {

    // count is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as openVIPPage
        if (t != other.t) return false
        if (from != other.from) return false
        return true
    }

    /**
     * Mixes only t and from, as equals does, so two instances that differ only in count hash alike
     * and match as the same map key.
     */
    override fun hashCode(): Int {
        var result = t.hashCode()
        result = 31 * result + from.hashCode()
        return result
    }
}
