package org.dalsano.core.app.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import org.quavitix.app.R
import org.dalsano.core.app.theme.ThemeStore

/**
 * Round check box: unchecked a circle (color_unchecked, ringed in color_unchecked_stroke), checked
 * filled with color_checked and a tick in color_tick, changing over `duration` ms. A tap toggles it.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), Checkable {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean)
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val tickPath = Path()

    private val colorChecked: Int
    private val colorUnchecked: Int
    private val colorUncheckedStroke: Int
    private val duration: Int
    private var checked = false
    /** 0 = unchecked, 1 = checked; in between while animating. */
    private var fraction = 0f
    private var animator: ValueAnimator? = null

    var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        val dm = resources.displayMetrics
        val a = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox)
        colorChecked = a.getColor(R.styleable.SmoothCheckBox_color_checked, ThemeStore.accentColor(context))
        colorUnchecked = a.getColor(R.styleable.SmoothCheckBox_color_unchecked, Color.WHITE)
        colorUncheckedStroke = a.getColor(R.styleable.SmoothCheckBox_color_unchecked_stroke, Color.parseColor("#DFDFDF"))
        tickPaint.color = a.getColor(R.styleable.SmoothCheckBox_color_tick, Color.WHITE)
        val stroke = a.getDimension(
            R.styleable.SmoothCheckBox_stroke_width,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, dm)
        )
        duration = a.getInt(R.styleable.SmoothCheckBox_duration, 300)
        a.recycle()
        strokePaint.strokeWidth = stroke
        tickPaint.strokeWidth = stroke * 1.5f
        setOnClickListener { toggle(true) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) = setChecked(checked, false)

    fun setChecked(checked: Boolean, animate: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (animate && isAttachedToWindow) {
            animator = ValueAnimator.ofFloat(fraction, target).apply {
                duration = this@SmoothCheckBox.duration.toLong()
                addUpdateListener {
                    fraction = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            fraction = target
            invalidate()
        }
        onCheckedChangeListener?.onCheckedChanged(this, checked)
    }

    override fun toggle() = toggle(false)

    fun toggle(animate: Boolean) = setChecked(!checked, animate)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f - strokePaint.strokeWidth
        fillPaint.color = colorUnchecked
        canvas.drawCircle(cx, cy, radius, fillPaint)
        strokePaint.color = colorUncheckedStroke
        canvas.drawCircle(cx, cy, radius, strokePaint)
        if (fraction > 0f) {
            // The checked colour grows out from the centre.
            fillPaint.color = colorChecked
            canvas.drawCircle(cx, cy, radius * fraction, fillPaint)
            tickPath.reset()
            tickPath.moveTo(cx - radius * 0.45f, cy)
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f)
            tickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f)
            tickPaint.alpha = (255 * fraction).toInt()
            canvas.drawPath(tickPath, tickPaint)
        }
    }
}
