package org.dalsano.core.anima

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import org.quavitix.app.R
import org.dalsano.core.app.theme.ThemeStore

/**
 * Thin horizontal progress bar: a secondary progress (second_color) under the main one (font_color)
 * over the bar background (bg_color). With isAutoLoading the main progress keeps running from
 * left to right by `speed` per frame, as an endless "refreshing" bar.
 */
class RefreshProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var bgColor: Int
    private var fontColor: Int
    private var secondColor: Int
    private var speed: Int

    var maxProgress: Int = 100
        set(value) {
            field = value.coerceAtLeast(1)
            invalidate()
        }
    var durProgress: Int = 0
        set(value) {
            field = value.coerceIn(0, maxProgress)
            invalidate()
        }
    var secondMaxProgress: Int = 100
        set(value) {
            field = value.coerceAtLeast(1)
            invalidate()
        }
    var secondDurProgress: Int = 0
        set(value) {
            field = value.coerceIn(0, secondMaxProgress)
            invalidate()
        }

    var isAutoLoading: Boolean = false
        set(value) {
            field = value
            if (value) {
                durProgress = 0
                visibility = VISIBLE
            }
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RefreshProgressBar)
        bgColor = a.getColor(R.styleable.RefreshProgressBar_bg_color, 0)
        fontColor = a.getColor(R.styleable.RefreshProgressBar_font_color, ThemeStore.accentColor(context))
        secondColor = a.getColor(R.styleable.RefreshProgressBar_second_color, 0x33000000)
        speed = a.getInt(R.styleable.RefreshProgressBar_speed, 2).coerceAtLeast(1)
        maxProgress = a.getInt(R.styleable.RefreshProgressBar_max_progress, 100)
        durProgress = a.getInt(R.styleable.RefreshProgressBar_dur_progress, 0)
        secondMaxProgress = a.getInt(R.styleable.RefreshProgressBar_second_max_progress, 100)
        secondDurProgress = a.getInt(R.styleable.RefreshProgressBar_second_dur_progress, 0)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        if (bgColor != 0) {
            paint.color = bgColor
            canvas.drawRect(0f, 0f, w, h, paint)
        }
        if (secondDurProgress > 0) {
            paint.color = secondColor
            canvas.drawRect(0f, 0f, w * secondDurProgress / secondMaxProgress, h, paint)
        }
        if (durProgress > 0) {
            paint.color = fontColor
            canvas.drawRect(0f, 0f, w * durProgress / maxProgress, h, paint)
        }
        if (isAutoLoading) {
            val next = durProgress + speed
            durProgress = if (next >= maxProgress) 0 else next
            postInvalidateOnAnimation()
        }
    }
}
