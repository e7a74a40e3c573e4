package org.dalsano.core.anima

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import org.quavitix.app.R
import org.dalsano.core.app.theme.ThemeStore

/**
 * Loading indicator: two opposite arcs turning around the view's centre, each with a soft shadow
 * below it. It turns while shown; stop() hides it (GONE, or INVISIBLE with hide_mode 1).
 *
 * XML: loading_color (default: accent colour), loading_width (stroke), loading_speed (degrees per
 * frame), shadow_position (shadow offset), hide_mode.
 */
class RotateLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arcRect = RectF()
    private val shadowRect = RectF()

    var loadingColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private var arcWidth: Float
    private var speed: Int
    private var shadowOffset: Float
    private val hideVisibility: Int

    private var topDegree = 10f
    private var bottomDegree = 190f
    private var arc = 10f
    private var growing = true

    var isStarted = false
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RotateLoading)
        loadingColor = a.getColor(R.styleable.RotateLoading_loading_color, ThemeStore.accentColor(context))
        arcWidth = a.getDimension(R.styleable.RotateLoading_loading_width, dp(6f))
        speed = a.getInt(R.styleable.RotateLoading_loading_speed, 10)
        shadowOffset = a.getDimension(R.styleable.RotateLoading_shadow_position, dp(2f))
        hideVisibility = if (a.getInt(R.styleable.RotateLoading_hide_mode, 0) == 1) INVISIBLE else GONE
        a.recycle()
        paint.strokeWidth = arcWidth
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        arc = 10f
        arcRect.set(2 * arcWidth, 2 * arcWidth, w - 2 * arcWidth, h - 2 * arcWidth)
        shadowRect.set(arcRect)
        shadowRect.offset(shadowOffset, shadowOffset)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isStarted) return
        paint.color = Color.argb(26, 0, 0, 0)
        canvas.drawArc(shadowRect, topDegree, arc, false, paint)
        canvas.drawArc(shadowRect, bottomDegree, arc, false, paint)
        paint.color = loadingColor
        canvas.drawArc(arcRect, topDegree, arc, false, paint)
        canvas.drawArc(arcRect, bottomDegree, arc, false, paint)

        topDegree = (topDegree + speed) % 360
        bottomDegree = (bottomDegree + speed) % 360
        // The arcs grow to 160 degrees and shrink back to 10 as they turn.
        if (growing) {
            arc += speed / 4f
            if (arc >= 160) growing = false
        } else {
            arc -= speed / 4f
            if (arc <= 10) growing = true
        }
        postInvalidateOnAnimation()
    }

    fun start() {
        isStarted = true
        visibility = VISIBLE
        invalidate()
    }

    fun stop() {
        isStarted = false
        visibility = hideVisibility
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE && this.visibility == VISIBLE) {
            isStarted = true
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) isStarted = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isStarted = false
    }
}
