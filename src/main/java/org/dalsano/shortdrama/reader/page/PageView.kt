package org.dalsano.shortdrama.reader.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.dalsano.shortdrama.reader.ReadBookConfig
import org.dalsano.shortdrama.reader.page.entities.TextPage
import org.dalsano.shortdrama.reader.page.provider.ChapterProvider
import org.quavitix.app.databinding.ReaderViewBookPageBinding

/**
 * One page of the reader: the header (chapter title, time), the text and the footer (battery,
 * page number).
 */
class PageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = ReaderViewBookPageBinding.inflate(LayoutInflater.from(context), this, true)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun setContent(textPage: TextPage?, title: String?, pageIndex: Int, pageSize: Int, msg: String?) {
        binding.contentTextView.setContent(textPage)
        binding.tvHeaderLeft.text = title ?: ""
        binding.tvFooterRight.text = if (textPage != null && pageSize > 0) "${pageIndex + 1}/$pageSize" else ""
        binding.tvChapterTitle.text = if (textPage == null) msg ?: "" else ""
        upTime()
    }

    fun upStyle(top: Int) {
        ChapterProvider.upStyle()
        binding.vwStatusBar.setPadding(0, top, 0, 0)
        val color = ReadBookConfig.getTextColor()
        listOf(
            binding.tvHeaderLeft, binding.tvHeaderMiddle, binding.tvHeaderRight,
            binding.tvFooterLeft, binding.tvFooterMiddle, binding.tvFooterRight, binding.tvChapterTitle
        ).forEach { it.setTextColor(color) }
        binding.contentTextView.setPadding(
            ChapterProvider.paddingLeft, ChapterProvider.paddingTop,
            ChapterProvider.paddingRight, ChapterProvider.paddingBottom
        )
        binding.contentTextView.invalidate()
    }

    fun upBg() {
        binding.vwBg.setBackgroundColor(ReadBookConfig.bgColor)
    }

    fun upBgAlpha(alpha: Float = 1f) {
        binding.vwBg.alpha = alpha
    }

    fun upTime() {
        binding.tvHeaderRight.text = timeFormat.format(Date())
    }

    fun upBattery(battery: Int) {
        binding.tvFooterLeft.setBattery(battery)
    }

    fun scroll(offset: Int) {
        binding.contentTextView.scroll(offset)
    }

    fun upSelectAble(selectAble: Boolean) {
        binding.contentTextView.selectAble = selectAble
        if (!selectAble) binding.contentTextView.cancelSelect()
    }

    /** Starts the selection at [lineIndex], [charIndex] of the page; only the shown page ([relativePage] 0) is selectable. */
    fun selectStartMoveIndex(relativePage: Int, lineIndex: Int, charIndex: Int) {
        if (relativePage == 0) binding.contentTextView.selectStartMove(lineIndex, charIndex)
    }

    /** Ends the selection; an end on the next page ([relativePage] 1) ends it with the shown page. */
    fun selectEndMoveIndex(relativePage: Int, lineIndex: Int, charIndex: Int) {
        val lines = binding.contentTextView.textPage?.lines ?: return
        if (relativePage == 0) {
            binding.contentTextView.selectEndMove(lineIndex, charIndex)
        } else if (lines.isNotEmpty()) {
            binding.contentTextView.selectEndMove(lines.size - 1, lines.last().length - 1)
        }
    }

    fun cancelSelect() = binding.contentTextView.cancelSelect()

    val selectedText: String get() = binding.contentTextView.selectedText
}
