package org.dalsano.shortdrama.reader.content

import java.util.Locale

/**
 * Short forms of counts in the Chinese way the app shows them (万 = ten thousand, 亿 = a hundred
 * million); the text is then localized by the caller.
 */
object StringUtils {

    /** A count as "9999", "1.2万" or "3.4亿". */
    @JvmStatic
    fun CNNumberFormat(number: Int): String = CNNumberFormat(number.toLong())

    @JvmStatic
    fun CNNumberFormat(number: Long): String = when {
        number >= 100_000_000L -> trim(number / 100_000_000.0) + "亿"
        number >= 10_000L -> trim(number / 10_000.0) + "万"
        else -> number.toString()
    }

    /** A word count as "800字" or "12.5万字". */
    @JvmStatic
    fun wordsFormat(words: Int): String = CNNumberFormat(words) + "字"

    /** [wordsFormat] of a count given as text; text that is no number is returned as it is. */
    @JvmStatic
    fun wordCountFormat(words: String?): String {
        val count = words?.trim()?.toIntOrNull() ?: return words ?: ""
        return wordsFormat(count)
    }

    private fun trim(value: Double): String =
        String.format(Locale.ROOT, "%.1f", value).removeSuffix(".0")
}
