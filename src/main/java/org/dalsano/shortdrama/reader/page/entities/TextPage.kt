package org.dalsano.shortdrama.reader.page.entities

/**
 * One laid-out page of a chapter: its lines as drawn, the chapter-relative offset of its first
 * character ([start]) and the part of it being read aloud.
 */
class TextPage(
    var index: Int = 0,
    val lines: List<String> = emptyList(),
    val title: String = "",
    val chapterIndex: Int = 0,
    val start: Int = 0,
) {
    val text: String get() = lines.joinToString("")

    /** Length in characters of all lines of this page. */
    val charSize: Int get() = lines.sumOf { it.length }

    /** Offset within this page from which read-aloud highlighting starts; -1 when none. */
    var aloudPos: Int = -1
        private set

    fun upPageAloudSpan(pos: Int) {
        aloudPos = pos.coerceIn(0, charSize)
    }

    fun removePageAloudSpan() {
        aloudPos = -1
    }
}
