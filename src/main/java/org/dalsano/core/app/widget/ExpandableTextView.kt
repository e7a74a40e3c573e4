package org.dalsano.core.app.widget

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import org.quavitix.app.R

/**
 * Text cut to ep_max_line lines, ending in "…" and an expand link (ep_expand_text, in
 * ep_expand_color); tapping it shows the whole text, followed by a collapse link (ep_contract_text,
 * in ep_contract_color) when ep_need_contract. ep_need_expand false shows the cut text without the
 * link.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val maxLine: Int
    private val expandText: String
    private val contractText: String
    private val expandColor: Int
    private val contractColor: Int
    private val needExpand: Boolean
    private val needContract: Boolean

    private var content: CharSequence = ""
    private var expanded = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        maxLine = a.getInt(R.styleable.ExpandableTextView_ep_max_line, 4)
        expandText = a.getString(R.styleable.ExpandableTextView_ep_expand_text) ?: context.getString(R.string.str_open_more_brief)
        contractText = a.getString(R.styleable.ExpandableTextView_ep_contract_text) ?: context.getString(R.string.xw_show_short_brief)
        expandColor = a.getColor(R.styleable.ExpandableTextView_ep_expand_color, Color.parseColor("#999999"))
        contractColor = a.getColor(R.styleable.ExpandableTextView_ep_contract_color, expandColor)
        needExpand = a.getBoolean(R.styleable.ExpandableTextView_ep_need_expand, true)
        needContract = a.getBoolean(R.styleable.ExpandableTextView_ep_need_contract, true)
        a.recycle()
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    fun setContent(content: CharSequence?) {
        this.content = content ?: ""
        expanded = false
        if (width > 0) render() else post { render() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw && content.isNotEmpty()) post { render() }
    }

    private fun link(label: String, color: Int, onClick: () -> Unit): CharSequence =
        SpannableStringBuilder(label).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    private fun render() {
        val available = width - paddingLeft - paddingRight
        if (available <= 0) {
            text = content
            return
        }
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, available)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
        if (layout.lineCount <= maxLine) {
            text = content
            return
        }
        if (expanded) {
            text = if (needContract) {
                SpannableStringBuilder(content).append(" ").append(link(contractText, contractColor) {
                    expanded = false
                    render()
                })
            } else content
            return
        }
        // Keep the first lines, shortened until "… expand" fits at the end of the last one.
        val suffix = if (needExpand) "… $expandText" else "…"
        var end = layout.getLineEnd(maxLine - 1)
        val lastLineStart = layout.getLineStart(maxLine - 1)
        while (end > lastLineStart &&
            paint.measureText(content, lastLineStart, end) + paint.measureText(suffix) > available
        ) {
            end--
        }
        val cut = SpannableStringBuilder(content.subSequence(0, end).trimEnd()).append("…")
        if (needExpand) {
            cut.append(" ").append(link(expandText, expandColor) {
                expanded = true
                render()
            })
        }
        text = cut
    }
}
