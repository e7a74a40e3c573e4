package org.dalsano.core.util

import java.util.Calendar

/**
 * Clock readings in seconds. The server speaks UTC epoch seconds, which is what the device clock
 * counts too, so "UTC" and "local" times are the same instants; formatting them for display applies
 * the device's time zone.
 */
object TimeUtil {

    /** The device clock in epoch seconds. */
    @JvmStatic
    fun getTimeInSeconds(): Long = System.currentTimeMillis() / 1000

    val timeInSeconds: Long
        @JvmName("timeInSecondsValue")
        get() = getTimeInSeconds()

    /** The current time as UTC epoch seconds, the unit of the server's time fields. */
    @JvmStatic
    fun getUTCTimeInSeconds(): Long = getTimeInSeconds()

    val UTCTimeInSeconds: Long
        @JvmName("utcTimeInSecondsValue")
        get() = getUTCTimeInSeconds()

    /** A server time (UTC epoch seconds) as device epoch seconds. */
    @JvmStatic
    fun localTimeInSeconds(utcSeconds: Long): Long = utcSeconds

    /** Whether two epoch-second times fall on the same calendar day in the device's time zone. */
    @JvmStatic
    fun areSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 * 1000 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 * 1000 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }
}
