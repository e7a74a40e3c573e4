/*
 * Pairs the singular and plural wording of one unit.
 */
package org.dalsano.billing

data class UnitName(val singular: String, val plural: String)
