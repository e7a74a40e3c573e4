package org.dalsano.core.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import org.quavitix.app.R

/**
 * A label on a corner of a cover: a band across the corner (clv_position 0 top-left, 1 top-right,
 * 2 bottom-left, 3 bottom-right), clv_margin_lean_side from the corner and clv_side_length wide,
 * with its text written along the band.
 *
 * XML: clv_text, clv_text_color, clv_text_size, clv_bg_color, clv_position, clv_margin_lean_side,
 * clv_side_length.
 */
class CornerLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val bandPath = Path()

    private var position: Int
    private var marginLeanSide: Float
    private var sideLength: Float

    var text: String = ""
        set(value) {
            field = value
            invalidate()
        }

    @get:ColorInt
    var bgColor: Int
        get() = bgPaint.color
        set(value) {
            bgPaint.color = value
            invalidate()
        }

    @get:ColorInt
    var textColor: Int
        get() = textPaint.color
        set(value) {
            textPaint.color = value
            invalidate()
        }

    init {
        val dm = resources.displayMetrics
        val a = context.obtainStyledAttributes(attrs, R.styleable.CornerLabelView)
        text = a.getString(R.styleable.CornerLabelView_clv_text) ?: ""
        textPaint.color = a.getColor(R.styleable.CornerLabelView_clv_text_color, Color.WHITE)
        textPaint.textSize = a.getDimension(
            R.styleable.CornerLabelView_clv_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, dm)
        )
        bgPaint.color = a.getColor(R.styleable.CornerLabelView_clv_bg_color, Color.RED)
        position = a.getInt(R.styleable.CornerLabelView_clv_position, 0)
        marginLeanSide = a.getDimension(
            R.styleable.CornerLabelView_clv_margin_lean_side,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm)
        )
        sideLength = a.getDimension(
            R.styleable.CornerLabelView_clv_side_length,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, dm)
        )
        a.recycle()
    }

    fun setText(@StringRes resId: Int) {
        text = context.getString(resId)
    }

    @JvmName("applyBgColor")
    fun setBgColor(@ColorInt color: Int) {
        bgColor = color
    }

    fun setBgColorId(@ColorRes colorId: Int) {
        bgColor = ContextCompat.getColor(context, colorId)
    }

    @JvmName("applyTextColor")
    fun setTextColor(@ColorInt color: Int) {
        textColor = color
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (marginLeanSide + sideLength).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inner = marginLeanSide
        val outer = marginLeanSide + sideLength
        canvas.save()
        // The band is laid out for the top-left corner and mirrored into the chosen one.
        when (position) {
            1 -> canvas.scale(-1f, 1f, width / 2f, height / 2f)
            2 -> canvas.scale(1f, -1f, width / 2f, height / 2f)
            3 -> canvas.scale(-1f, -1f, width / 2f, height / 2f)
        }
        bandPath.reset()
        bandPath.moveTo(inner, 0f)
        bandPath.lineTo(outer, 0f)
        bandPath.lineTo(0f, outer)
        bandPath.lineTo(0f, inner)
        bandPath.close()
        canvas.drawPath(bandPath, bgPaint)
        canvas.restore()

        if (text.isEmpty()) return
        // The text's centre line runs through the middle of the band, turned along it.
        val mid = (inner + outer) / 2f / 2f
        val cx = if (position == 1 || position == 3) width - mid else mid
        val cy = if (position == 2 || position == 3) height - mid else mid
        val angle = if (position == 0 || position == 3) -45f else 45f
        canvas.save()
        canvas.rotate(angle, cx, cy)
        val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, cx, baseline, textPaint)
        canvas.restore()
    }
}
