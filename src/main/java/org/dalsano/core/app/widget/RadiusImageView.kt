package org.dalsano.core.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import org.quavitix.app.R

/**
 * Image cut to rounded corners (corner_radius, or each corner_*_radius), to a circle (is_circle) or
 * to an oval (is_oval), with an optional border (border_width, border_color). With
 * is_touch_select_mode_enabled a pressed or selected image is drawn under selected_mask_color and
 * with the selected border (selected_border_width, selected_border_color).
 */
open class RadiusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val rect = RectF()
    private val radii = FloatArray(8)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var isCircle: Boolean
    private val isOval: Boolean
    private var topLeft: Float
    private var topRight: Float
    private var bottomLeft: Float
    private var bottomRight: Float
    private val borderWidth: Int
    private val borderColor: Int
    private val selectedBorderWidth: Int
    private val selectedBorderColor: Int
    private val selectedMaskColor: Int
    private val touchSelectMode: Boolean
    private var touching = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView)
        borderWidth = a.getDimensionPixelSize(R.styleable.RadiusImageView_border_width, 0)
        borderColor = a.getColor(R.styleable.RadiusImageView_border_color, Color.GRAY)
        selectedBorderWidth = a.getDimensionPixelSize(R.styleable.RadiusImageView_selected_border_width, borderWidth)
        selectedBorderColor = a.getColor(R.styleable.RadiusImageView_selected_border_color, borderColor)
        selectedMaskColor = a.getColor(R.styleable.RadiusImageView_selected_mask_color, Color.TRANSPARENT)
        touchSelectMode = a.getBoolean(R.styleable.RadiusImageView_is_touch_select_mode_enabled, false)
        isCircle = a.getBoolean(R.styleable.RadiusImageView_is_circle, false)
        isOval = a.getBoolean(R.styleable.RadiusImageView_is_oval, false)
        val radius = a.getDimension(R.styleable.RadiusImageView_corner_radius, 0f)
        topLeft = a.getDimension(R.styleable.RadiusImageView_corner_top_left_radius, radius)
        topRight = a.getDimension(R.styleable.RadiusImageView_corner_top_right_radius, radius)
        bottomLeft = a.getDimension(R.styleable.RadiusImageView_corner_bottom_left_radius, radius)
        bottomRight = a.getDimension(R.styleable.RadiusImageView_corner_bottom_right_radius, radius)
        a.recycle()
    }

    fun setCircle(isCircle: Boolean) {
        this.isCircle = isCircle
        invalidate()
    }

    /** The same [radius] (px) on all four corners. */
    fun setCornerRadius(radius: Int) {
        val r = radius.toFloat()
        topLeft = r
        topRight = r
        bottomLeft = r
        bottomRight = r
        invalidate()
    }

    private fun buildPath() {
        val inset = borderWidth / 2f
        rect.set(inset, inset, width - inset, height - inset)
        clipPath.reset()
        when {
            isCircle -> {
                val r = minOf(rect.width(), rect.height()) / 2f
                clipPath.addCircle(rect.centerX(), rect.centerY(), r, Path.Direction.CW)
            }
            isOval -> clipPath.addOval(rect, Path.Direction.CW)
            else -> {
                radii[0] = topLeft; radii[1] = topLeft
                radii[2] = topRight; radii[3] = topRight
                radii[4] = bottomRight; radii[5] = bottomRight
                radii[6] = bottomLeft; radii[7] = bottomLeft
                clipPath.addRoundRect(rect, radii, Path.Direction.CW)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (width == 0 || height == 0) return
        buildPath()
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        val selected = touchSelectMode && (touching || isSelected)
        if (selected && selectedMaskColor != Color.TRANSPARENT) {
            maskPaint.color = selectedMaskColor
            canvas.drawPath(clipPath, maskPaint)
        }
        canvas.restore()
        val strokeWidth = if (selected) selectedBorderWidth else borderWidth
        if (strokeWidth > 0) {
            borderPaint.strokeWidth = strokeWidth.toFloat()
            borderPaint.color = if (selected) selectedBorderColor else borderColor
            canvas.drawPath(clipPath, borderPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (touchSelectMode && isClickable) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> touching = true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touching = false
            }
            invalidate()
        }
        return super.onTouchEvent(event)
    }
}
