/*
 * Holds a title, an info string and a list of charge dates.
 */
package org.dalsano.billing

data class OfferDurationInfo(
    val title: String, val info: String, val chargeDates: List<String>
)
