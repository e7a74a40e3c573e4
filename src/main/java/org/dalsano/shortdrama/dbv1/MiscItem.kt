/*
 * Contract for values that carry a string Id and can be turned into a MiscData row.
 */
package org.dalsano.shortdrama.dbv1

interface MiscItem {
    val Id: String
    fun toMiscData(): MiscData
}
