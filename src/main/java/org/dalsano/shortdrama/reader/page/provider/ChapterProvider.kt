package org.dalsano.shortdrama.reader.page.provider

import android.graphics.Typeface
import android.text.TextPaint
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.reader.ReadBookConfig
import org.dalsano.shortdrama.reader.page.entities.TextChapter
import org.dalsano.shortdrama.reader.page.entities.TextPage

/**
 * Lays chapter text out into pages for the reader's view size and the text settings of
 * [ReadBookConfig].
 */
object ChapterProvider {
    var viewWidth = 0
        private set
    var viewHeight = 0
        private set
    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0
    var paddingBottom = 0

    val visibleWidth: Int get() = (viewWidth - paddingLeft - paddingRight).coerceAtLeast(1)
    val visibleHeight: Int get() = (viewHeight - paddingTop - paddingBottom).coerceAtLeast(1)

    val contentPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    val titlePaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    init {
        upStyle()
    }

    /** Text size, spacing and weight as set in [ReadBookConfig]. */
    fun upStyle() {
        val density = appCtx.resources.displayMetrics.scaledDensity
        contentPaint.textSize = ReadBookConfig.textSize * density
        contentPaint.color = ReadBookConfig.getTextColor()
        contentPaint.typeface = when (ReadBookConfig.textBold) {
            1 -> Typeface.DEFAULT_BOLD
            else -> Typeface.DEFAULT
        }
        titlePaint.textSize = (ReadBookConfig.textSize + 4) * density
        titlePaint.color = contentPaint.color
        titlePaint.typeface = Typeface.DEFAULT_BOLD
        val pad = (16 * appCtx.resources.displayMetrics.density).toInt()
        paddingLeft = pad
        paddingRight = pad
        paddingTop = pad
        paddingBottom = pad
    }

    fun upViewSize(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            viewWidth = width
            viewHeight = height
        }
    }

    /** Height of one content line, with the configured extra line spacing (in tenths of the text size). */
    val lineHeight: Float
        get() = contentPaint.fontSpacing * ReadBookConfig.lineSpacingExtra / 10f

    /**
     * Splits [contents] (one entry a paragraph) into lines of the visible width and the lines into
     * pages of the visible height; the first page starts with the chapter title.
     */
    fun getTextChapter(
        novel: UNovel,
        chapter: UNovelChapter,
        title: String,
        contents: List<String>,
        chapterSize: Int,
    ): TextChapter {
        val width = if (viewWidth > 0) visibleWidth else appCtx.resources.displayMetrics.widthPixels
        val height = if (viewHeight > 0) visibleHeight else appCtx.resources.displayMetrics.heightPixels
        val linesPerPage = (height / lineHeight).toInt().coerceAtLeast(1)
        val pages = arrayListOf<TextPage>()
        var lines = arrayListOf<String>()
        var pageStart = 0
        var offset = 0
        fun addLine(line: String) {
            if (lines.size >= linesPerPage) {
                pages.add(TextPage(pages.size, lines, title, chapter.order, pageStart))
                lines = arrayListOf()
                pageStart = offset
            }
            lines.add(line)
            offset += line.length
        }
        breakText("$title\n", titlePaint, width).forEach { addLine(it) }
        contents.forEach { paragraph ->
            val text = paragraph.trim()
            if (text.isNotEmpty()) {
                breakText("\u3000\u3000$text\n", contentPaint, width).forEach { addLine(it) }
            }
        }
        if (lines.isNotEmpty() || pages.isEmpty()) {
            pages.add(TextPage(pages.size, lines, title, chapter.order, pageStart))
        }
        return TextChapter(chapter.order, title, chapter.episode_id, pages, chapterSize)
    }

    private fun breakText(text: String, paint: TextPaint, width: Int): List<String> {
        val result = arrayListOf<String>()
        var start = 0
        while (start < text.length) {
            var count = paint.breakText(text, start, text.length, true, width.toFloat(), null)
            if (count <= 0) count = 1
            val newline = text.indexOf('\n', start)
            if (newline in start until start + count) count = newline - start + 1
            val space = text.lastIndexOf(' ', start + count - 1)
            val inWord = start + count < text.length &&
                !text[start + count - 1].isWhitespace() && !text[start + count].isWhitespace()
            if (inWord && space > start) count = space - start + 1
            result.add(text.substring(start, start + count))
            start += count
        }
        return result
    }
}
