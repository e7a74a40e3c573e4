package org.dalsano.shortdrama.reader.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import org.dalsano.shortdrama.reader.page.entities.TextPage
import org.dalsano.shortdrama.reader.page.provider.ChapterProvider

/**
 * Draws the lines of one [TextPage] with the paints of [ChapterProvider]; marks the selected text
 * and the part being read aloud.
 */
class ContentTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var textPage: TextPage? = null
        private set
    var selectAble = false
    /** Scroll offset in pixels (scroll page mode). */
    var pageOffset = 0
        private set

    private var selectStart: Pair<Int, Int>? = null
    private var selectEnd: Pair<Int, Int>? = null
    private val selectPaint = Paint().apply { color = Color.argb(0x55, 0x33, 0x99, 0xFF) }
    private val aloudPaint = Paint().apply { color = Color.argb(0x33, 0xFF, 0xA0, 0x00) }

    fun setContent(textPage: TextPage?) {
        this.textPage = textPage
        pageOffset = 0
        invalidate()
    }

    fun scroll(offset: Int) {
        pageOffset += offset
        invalidate()
    }

    fun selectStartMove(line: Int, char: Int) {
        selectStart = line to char
        if (selectEnd == null) selectEnd = line to char
        invalidate()
    }

    fun selectEndMove(line: Int, char: Int) {
        selectEnd = line to char
        invalidate()
    }

    fun cancelSelect() {
        selectStart = null
        selectEnd = null
        invalidate()
    }

    /** The text between the selection's start and end. */
    val selectedText: String
        get() {
            val page = textPage ?: return ""
            val start = selectStart ?: return ""
            val end = selectEnd ?: return ""
            val sb = StringBuilder()
            for (i in start.first..end.first) {
                val line = page.lines.getOrNull(i) ?: continue
                val from = if (i == start.first) start.second.coerceIn(0, line.length) else 0
                val to = if (i == end.first) (end.second + 1).coerceIn(from, line.length) else line.length
                sb.append(line, from, to)
            }
            return sb.toString()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val page = textPage ?: return
        val paint = ChapterProvider.contentPaint
        val lineHeight = ChapterProvider.lineHeight
        var y = paddingTop - paint.fontMetrics.ascent + pageOffset
        var charCount = 0
        page.lines.forEachIndexed { index, line ->
            val top = y + paint.fontMetrics.ascent
            val bottom = y + paint.fontMetrics.descent
            if (page.aloudPos >= 0 && charCount + line.length > page.aloudPos) {
                canvas.drawRect(paddingLeft.toFloat(), top, (width - paddingRight).toFloat(), bottom, aloudPaint)
            }
            val start = selectStart
            val end = selectEnd
            if (start != null && end != null && index in start.first..end.first) {
                val from = if (index == start.first) start.second.coerceIn(0, line.length) else 0
                val to = if (index == end.first) (end.second + 1).coerceIn(from, line.length) else line.length
                val left = paddingLeft + paint.measureText(line, 0, from)
                val right = paddingLeft + paint.measureText(line, 0, to)
                canvas.drawRect(left, top, right, bottom, selectPaint)
            }
            canvas.drawText(line.trimEnd('\n'), paddingLeft.toFloat(), y, paint)
            charCount += line.length
            y += lineHeight
        }
    }
}
