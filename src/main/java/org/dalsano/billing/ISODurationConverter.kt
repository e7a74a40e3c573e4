/*
 * Turns ISO 8601 period strings such as P1Y2M into either (amount, ChronoUnit) pairs or text made
 * of amounts and unit names from string resources. Only year, month, week and day components are
 * read. A string not starting with P yields an empty list or an empty string. Unit names are
 * resolved once, when the object is first used.
 */
package org.dalsano.billing

import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import java.time.temporal.ChronoUnit

object ISODurationConverter {
    /**
     * Filled when the object initializes, so the names stay as they were resolved then.
     */
    private val unitNames = mapOf(
        'Y' to UnitName(appStr(R.string.name_year_unit_singular), appStr(R.string.name_year_unit)),
        'M' to UnitName(appStr(R.string.name_month_unit_singular), appStr(R.string.name_month_unit)),
        'W' to UnitName(appStr(R.string.name_week_unit_singular), appStr(R.string.name_week_unit)),
        'D' to UnitName(appStr(R.string.name_day_unit_singular), appStr(R.string.name_day_unit))
    )

    /**
     * Returns (unit letter, amount) pairs in string order, e.g. P1Y2M gives [(Y,1),(M,2)]. Text
     * that is not a digit run followed by Y, M, W or D is skipped. A digit run too large for Int
     * makes toInt throw.
     */
    private fun parseComponents(duration: String): List<Pair<Char, Int>> {
        return duration.removePrefix("P")
            .let { Regex("(\\d+)([YMWD])").findAll(it) }
            .map { match ->
                match.groupValues[2][0] to match.groupValues[1].toInt()
            }
            .toList()
    }

    fun convertDurationToPairs(duration: String): List<Pair<Int, ChronoUnit>> {
        // Without the leading P nothing is parsed.
        if (!duration.startsWith("P")) return emptyList()

        return duration.removePrefix("P")
            .let { Regex("(\\d+)([YMWD])").findAll(it) }
            .mapNotNull { match ->
                val number = match.groupValues[1].toInt()
                val unit = when (match.groupValues[2]) {
                    "Y" -> ChronoUnit.YEARS
                    "M" -> ChronoUnit.MONTHS
                    "W" -> ChronoUnit.WEEKS
                    "D" -> ChronoUnit.DAYS
                    else -> null
                }
                unit?.let { number to it }
            }
            .toList()
    }

    /**
     * Each part is the amount and a unit name, using the singular name only when the amount is
     * exactly 1, and the parts are joined by spaces. For example, P1M3D gives 1 with the singular
     * month name, then 3 with the plural day name.
     */
    fun convertToLocalizedString(duration: String): String {
        return if (duration.startsWith("P")) {
            parseComponents(duration)
                .map { (unit, amount) ->
                    val name = unitNames[unit] ?: throw IllegalArgumentException("Unknown unit: $unit")
                    "$amount ${if (amount == 1) name.singular else name.plural}"
                }
                .joinToString(" ")
        } else {
            ""
        }
    }
}
