package org.dalsano.core.audio.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Audio progress bar (in milliseconds): the whole track and the part played, with a thumb showing
 * "played / total". Dragging the thumb seeks; the new position is given to the listener when the
 * finger lifts. No loaded (cache) part is drawn: nothing reports one, so its colour and height go unused.
 */
class PlayerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface OnProgressChangedListener {
        fun onProgressChanged(alongOffset: Long)
    }

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cachePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val currentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()

    private var listener: OnProgressChangedListener? = null
    private var maxProgress = 1
    private var progress = 0
    private var dragging = false

    var progressBarHeight: Float = 2f
        set(value) {
            field = value
            invalidate()
        }
    var cacheProgressBarHeight: Float = 2f
        set(value) {
            field = value
            invalidate()
        }
    var currentProgressHeight: Float = 2f
        set(value) {
            field = value
            invalidate()
        }

    /** Thumb text size in sp. */
    var textSize: Int = 10
        set(value) {
            field = value
            textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics)
            requestLayout()
        }

    init {
        barPaint.color = Color.LTGRAY
        cachePaint.color = Color.GRAY
        currentPaint.color = Color.DKGRAY
        thumbPaint.color = Color.DKGRAY
        textPaint.color = Color.WHITE
        textSize = 10
    }

    private fun color(@ColorRes id: Int) = ContextCompat.getColor(context, id)

    fun setProgressBarColor(@ColorRes id: Int) {
        barPaint.color = color(id)
        invalidate()
    }

    fun setCacheProgressBarColor(@ColorRes id: Int) {
        cachePaint.color = color(id)
        invalidate()
    }

    fun setCurrentProgressColor(@ColorRes id: Int) {
        currentPaint.color = color(id)
        invalidate()
    }

    fun setTextBgColor(@ColorRes id: Int) {
        thumbPaint.color = color(id)
        invalidate()
    }

    fun setTextColor(@ColorRes id: Int) {
        textPaint.color = color(id)
        invalidate()
    }

    fun setProgressListener(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    fun setMaxProgress(max: Int) {
        maxProgress = max.coerceAtLeast(1)
        progress = progress.coerceAtMost(maxProgress)
        invalidate()
    }

    /** Ignored while the user drags the thumb. */
    fun setProgress(progress: Int) {
        if (dragging) return
        this.progress = progress.coerceIn(0, maxProgress)
        invalidate()
    }

    private fun thumbText(): String =
        "${PlayerVolumeDialog.formatTime(progress / 1000)}/${PlayerVolumeDialog.formatTime(maxProgress / 1000)}"

    private fun thumbWidth(): Float = textPaint.measureText("00:00:00/00:00:00".take(thumbText().length)) + 12 * density

    private fun thumbHeight(): Float = textPaint.fontSpacing + 4 * density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (thumbHeight() + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(h, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val thumbW = thumbWidth()
        val left = paddingLeft + thumbW / 2f
        val right = width - paddingRight - thumbW / 2f
        val track = (right - left).coerceAtLeast(0f)
        val cy = height / 2f
        fun bar(end: Float, h: Float, paint: Paint) {
            val half = h * density / 2f
            rect.set(left, cy - half, end, cy + half)
            canvas.drawRoundRect(rect, half, half, paint)
        }
        bar(right, progressBarHeight, barPaint)
        val x = left + track * progress / maxProgress
        bar(x, currentProgressHeight, currentPaint)
        val thumbH = thumbHeight()
        rect.set(x - thumbW / 2f, cy - thumbH / 2f, x + thumbW / 2f, cy + thumbH / 2f)
        canvas.drawRoundRect(rect, thumbH / 2f, thumbH / 2f, thumbPaint)
        canvas.drawText(thumbText(), x, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
    }

    private fun progressAt(x: Float): Int {
        val thumbW = thumbWidth()
        val left = paddingLeft + thumbW / 2f
        val track = (width - paddingRight - thumbW / 2f - left).coerceAtLeast(1f)
        return (((x - left) / track).coerceIn(0f, 1f) * maxProgress).toInt()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                progress = progressAt(event.x)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                progress = progressAt(event.x)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                progress = progressAt(event.x)
                invalidate()
                listener?.onProgressChanged(progress.toLong())
            }
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
