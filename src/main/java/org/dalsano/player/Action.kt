package org.dalsano.player

import java.io.Serializable

/**
 * One source (n, the "from" name) of a SKUAction and how often it was hit (c). A set of them holds
 * one entry per source, so equality and hash go by the name only.
 */
class Action(
    var n: String,
    var c: Int = 0,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action) return false
        return n == other.n
    }

    override fun hashCode(): Int = n.hashCode()

    override fun toString(): String = "Action(n=$n, c=$c)"
}
