package org.dalsano.core.util

import android.icu.text.Transliterator
import java.text.NumberFormat
import java.util.Locale

object ContentUtils {

    private val s2tConverter: Transliterator? by lazy {
        runCatching { Transliterator.getInstance("Hans-Hant") }.getOrNull()
    }

    private val t2sConverter: Transliterator? by lazy {
        runCatching { Transliterator.getInstance("Hant-Hans") }.getOrNull()
    }

    /** Simplified Chinese to Traditional; text stays unchanged when no converter is available. */
    @JvmStatic
    fun s2t(text: String?): String {
        if (text.isNullOrEmpty()) return text ?: ""
        return s2tConverter?.let { synchronized(it) { it.transliterate(text) } } ?: text
    }

    /** Traditional Chinese to Simplified; text stays unchanged when no converter is available. */
    @JvmStatic
    fun t2s(text: String?): String {
        if (text.isNullOrEmpty()) return text ?: ""
        return t2sConverter?.let { synchronized(it) { it.transliterate(text) } } ?: text
    }

    /**
     * Lays out a text as paragraphs: each non-blank line trimmed and indented with two full-width
     * spaces, blank lines dropped.
     */
    @JvmStatic
    fun formatParagraph(text: String?): String {
        if (text.isNullOrBlank()) return ""
        return text.replace("\r\n", "\n").split("\n")
            .map { it.trim { c -> c.isWhitespace() || c == '\u3000' } }
            .filter { it.isNotEmpty() }
            .joinToString("\n") { "\u3000\u3000$it" }
    }

    /** A count with thousands separators, e.g. 12345 -> "12,345". */
    @JvmStatic
    fun formatNumberToPrice(number: Number?): String =
        NumberFormat.getNumberInstance(Locale.US).format(number ?: 0)
}
