package org.dalsano.core.app.theme.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import org.quavitix.app.R
import org.dalsano.core.app.theme.ThemeStore

/**
 * A slanted label on a corner (label_mode 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right):
 * a band label_length wide running across the corner at label_corner from it, in label_bg_color
 * (default: accent colour), with label_text along it in label_text_color / label_text_size.
 */
class BevelLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val path = Path()
    private val mode: Int
    private val corner: Float
    private val length: Float

    var text: String = ""
        set(value) {
            field = value
            invalidate()
        }

    init {
        val dm = resources.displayMetrics
        val a = context.obtainStyledAttributes(attrs, R.styleable.BevelLabelView)
        text = a.getString(R.styleable.BevelLabelView_label_text) ?: ""
        bgPaint.color = a.getColor(
            R.styleable.BevelLabelView_label_bg_color,
            if (isInEditMode) Color.RED else ThemeStore.accentColor(context)
        )
        textPaint.color = a.getColor(R.styleable.BevelLabelView_label_text_color, Color.WHITE)
        textPaint.textSize = a.getDimension(
            R.styleable.BevelLabelView_label_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, dm)
        )
        mode = a.getInt(R.styleable.BevelLabelView_label_mode, 1)
        corner = a.getDimension(R.styleable.BevelLabelView_label_corner, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, dm))
        length = a.getDimension(R.styleable.BevelLabelView_label_length, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, dm))
        a.recycle()
    }

    @JvmName("applyText")
    fun setText(text: String) {
        this.text = text
    }

    fun setBgColor(@ColorInt color: Int) {
        bgPaint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (corner + length).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inner = corner
        val outer = corner + length
        canvas.save()
        when (mode) {
            1 -> canvas.scale(-1f, 1f, width / 2f, height / 2f)
            2 -> canvas.scale(1f, -1f, width / 2f, height / 2f)
            3 -> canvas.scale(-1f, -1f, width / 2f, height / 2f)
        }
        path.reset()
        path.moveTo(inner, 0f)
        path.lineTo(outer, 0f)
        path.lineTo(0f, outer)
        path.lineTo(0f, inner)
        path.close()
        canvas.drawPath(path, bgPaint)
        canvas.restore()
        if (text.isEmpty()) return
        val mid = (inner + outer) / 4f
        val cx = if (mode == 1 || mode == 3) width - mid else mid
        val cy = if (mode == 2 || mode == 3) height - mid else mid
        canvas.save()
        canvas.rotate(if (mode == 0 || mode == 3) -45f else 45f, cx, cy)
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
        canvas.restore()
    }
}
