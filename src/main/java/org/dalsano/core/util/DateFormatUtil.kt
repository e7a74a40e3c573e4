package org.dalsano.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {

    /** Day format, e.g. 2024-05-12, for expiry dates. */
    @JvmStatic
    val sd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private val chineseShort = SimpleDateFormat("M月d日", Locale.CHINA)

    /**
     * How long ago [date] was, in the largest whole unit: "30秒", "5分钟", "3小时", "2天", "4个月",
     * "1年" (the callers add the "ago" word). A future date counts as 0 seconds.
     */
    @JvmStatic
    fun formatDateWithAgoFormat(date: Date): String {
        val seconds = ((System.currentTimeMillis() - date.time) / 1000).coerceAtLeast(0)
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        return when {
            seconds < 60 -> "${seconds}秒"
            minutes < 60 -> "${minutes}分钟"
            hours < 24 -> "${hours}小时"
            days < 30 -> "${days}天"
            days < 365 -> "${days / 30}个月"
            else -> "${days / 365}年"
        }
    }

    /** A day as month and day, e.g. "5月12日", from epoch milliseconds. */
    @JvmStatic
    fun formatChineseShort(timeMillis: Long): String = synchronized(chineseShort) {
        chineseShort.format(Date(timeMillis))
    }
}
