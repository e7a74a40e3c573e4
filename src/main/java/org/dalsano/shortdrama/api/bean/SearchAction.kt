/*
 * Serializable record of one search. Equality and hashing use only searchKey, so hash sets and
 * maps keep one action per key, whatever its time, count or types.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class SearchAction(
    var t: Long,
    var searchKey: String,
    var hasData: Boolean,
    var types: String,
    var count: Int = 1
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (SearchAction::class.java != other?.javaClass) return false
        return searchKey == (other as SearchAction).searchKey
    }

    override fun hashCode(): Int {
        return searchKey.hashCode()
    }
}
