package org.dalsano.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.quavitix.app.R
import org.dalsano.core.extension.appStr

object DateFormatUtil {

    /** Day format, e.g. 2024-05-12, for expiry dates. */
    @JvmStatic
    val sd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private val chineseShort = SimpleDateFormat("MMM d", Locale.ENGLISH)

    /**
     * How long ago [date] was, in the largest whole unit: "30s ago", "5 min ago", "3h ago", "2d ago",
     * "4 mo ago", "1y ago". A future date counts as 0 seconds.
     */
    @JvmStatic
    fun formatDateWithAgoFormat(date: Date): String {
        val seconds = ((System.currentTimeMillis() - date.time) / 1000).coerceAtLeast(0)
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        return when {
            seconds < 60 -> appStr(R.string.ago_seconds, seconds)
            minutes < 60 -> appStr(R.string.ago_minutes, minutes)
            hours < 24 -> appStr(R.string.ago_hours, hours)
            days < 30 -> appStr(R.string.ago_days, days)
            days < 365 -> appStr(R.string.ago_months, days / 30)
            else -> appStr(R.string.ago_years, days / 365)
        }
    }

    /** A day as month and day, e.g. "May 12", from epoch milliseconds. */
    @JvmStatic
    fun formatChineseShort(timeMillis: Long): String = synchronized(chineseShort) {
        chineseShort.format(Date(timeMillis))
    }
}
