package org.dalsano.shortdrama.reader.page.entities

/**
 * A chapter laid out into pages. Read positions (durChapterPos) are character offsets in the
 * chapter text, so a position stays valid when the page layout changes.
 */
class TextChapter(
    val position: Int,
    val title: String,
    val chapterId: String,
    val pages: List<TextPage>,
    val chaptersSize: Int,
) {
    val pageSize: Int get() = pages.size

    fun getPage(index: Int): TextPage? = pages.getOrNull(index)

    /** Character offset of the first character of page [pageIndex]. */
    fun getReadLength(pageIndex: Int): Int {
        if (pages.isEmpty()) return 0
        return pages[pageIndex.coerceIn(0, pages.size - 1)].start
    }

    /** Index of the page that holds the character at [readPos]. */
    fun getPageIndexByCharIndex(readPos: Int): Int {
        if (pages.isEmpty()) return 0
        for (i in pages.indices.reversed()) {
            if (readPos >= pages[i].start) return i
        }
        return 0
    }

    fun getPageByReadPos(readPos: Int): TextPage? = getPage(getPageIndexByCharIndex(readPos))

    /** The text of the chapter from [readPos] on, for reading aloud. */
    fun getContentFrom(readPos: Int): String {
        val all = pages.joinToString("") { it.text }
        return if (readPos in all.indices) all.substring(readPos) else ""
    }
}
