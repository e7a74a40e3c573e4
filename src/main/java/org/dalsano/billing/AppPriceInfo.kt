/*
 * Holds a price with its display string and currency code, and derives a label for the price
 * before a discount.
 */
package org.dalsano.billing

import kotlin.math.max

data class AppPriceInfo(val priceStr : String, val price : Long, var priceCurrencyCode : String) {
    fun originalPriceStr(offRate: Int) : String? {
        // An offRate outside 1..9999 gives null; e.g. price 1000 with offRate 5000 gives rawPrice
        // 2000, shown as the currency code followed by "2.00".
        return if(offRate in 1..9999) {
            val off = max(1, offRate)
            val rawPrice = price * 10000.0f / off
            "${priceCurrencyCode}${String.format("%.2f",rawPrice/1000.0f)}"
        }
        else null
    }
}
