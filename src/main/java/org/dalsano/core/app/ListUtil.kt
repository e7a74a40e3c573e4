/*
 * Converts comma-separated strings to lists and back, splits a list into consecutive chunks, and
 * shuffles a list in place. Both parsers go through one private helper, which parses each
 * non-empty piece with Gson and skips any piece that throws.
 */
package org.dalsano.core.app

import android.text.TextUtils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Random
import org.dalsano.core.app.exception.printStackTraceOnDebug

object ListUtil {
    @JvmStatic
    fun fromStrIntList(strList: String): List<Int> {
        return fromStrList(strList, Int::class.java, ",")
    }

    /**
     * Null or empty input gives a new empty list. Empty pieces are skipped, so "1,,3" read as Int
     * gives [1, 3].
     */
    private fun <T> fromStrList(strList: String, cls: Class<T>, split: String): List<T> {
        if (TextUtils.isEmpty(strList)) {
            return ArrayList()
        }
        // The separator is compiled as a regex, not matched literally.
        val strings = strList.split(split.toRegex())
        val list = ArrayList<T>()
        for (s in strings) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    list.add(Gson().fromJson(s, cls))
                } catch (e: Exception) {
                    e.printStackTraceOnDebug()
                }
            }
        }
        return list
    }

    @JvmStatic
    fun fromStrLongList(strList: String): List<Long> {
        return fromStrList(strList, Long::class.java, ",")
    }

    @JvmStatic
    fun <T> groupList(list: List<T>, listMaxSize: Int): List<List<T>> {
        // Chunk size is at least 2. For example, 5 items with a max of 2 give chunks of 2, 2 and
        // 1. The chunks are subList views of the input.
        val maxSize = Math.max(2, listMaxSize)
        var list1 = list
        val list2 = ArrayList<List<T>>()
        while (list1.size > maxSize) {
            list2.add(list1.subList(0, maxSize))
            list1 = list1.subList(maxSize, list1.size)
        }
        if (list1.isNotEmpty()) {
            list2.add(list1)
        }
        return list2
    }

    @JvmStatic
    fun <T> randList(list: MutableList<T>): MutableList<T> {
        // Seeded from the clock, and it mutates and returns the same list. An empty list skips the
        // loop, so nextInt(0) is never reached.
        val random = Random(System.currentTimeMillis())
        val count = list.size
        var replace: Int
        var temp: T
        for (i in list.indices) {
            replace = random.nextInt(count)
            if (replace != i) {
                temp = list[i]
                list[i] = list[replace]
                list[replace] = temp
            }
        }
        return list
    }

    @JvmStatic
    fun <T> toList(list: List<T>): String {
        // Joins each element's toString with commas and drops the trailing one, so [1, 2] gives
        // "1,2".
        val builder = StringBuilder()
        for (s in list) {
            builder.append(s)
            builder.append(",")
        }
        if (builder.length > 0) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }

}
