package org.dalsano.shortdrama.reader.content

import java.util.Locale
import org.quavitix.app.R
import org.dalsano.core.extension.appStr

/**
 * Short forms of counts as the app shows them (K = thousand, M = million); the text is then
 * localized by the caller.
 */
object StringUtils {

    /** A count as "9999", "12K" or "3.4M". */
    @JvmStatic
    fun CNNumberFormat(number: Int): String = CNNumberFormat(number.toLong())

    @JvmStatic
    fun CNNumberFormat(number: Long): String = when {
        number >= 1_000_000L -> appStr(R.string.count_millions, trim(number / 1_000_000.0))
        number >= 10_000L -> appStr(R.string.count_thousands, trim(number / 1_000.0))
        else -> number.toString()
    }

    /** A word count as "800" or "125K" (the callers name the unit). */
    @JvmStatic
    fun wordsFormat(words: Int): String = CNNumberFormat(words)

    /** [wordsFormat] of a count given as text; text that is no number is returned as it is. */
    @JvmStatic
    fun wordCountFormat(words: String?): String {
        val count = words?.trim()?.toIntOrNull() ?: return words ?: ""
        return wordsFormat(count)
    }

    private fun trim(value: Double): String =
        String.format(Locale.ROOT, "%.1f", value).removeSuffix(".0")
}
