package org.dalsano.core.app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import org.quavitix.app.R
import org.dalsano.core.app.theme.ColorUtils
import org.dalsano.core.app.theme.ThemeStore
import org.dalsano.core.app.theme.getSecondaryTextColor

/**
 * Text in a thin rounded outline (corner radius: radius), both in the secondary text colour readable
 * on the theme background (the bottom bar background with isBottomBackground); pressed it turns
 * to the accent colour.
 */
open class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        val dm = resources.displayMetrics
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        val radius = a.getDimension(R.styleable.StrokeTextView_radius, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm))
        val isBottomBackground = a.getBoolean(R.styleable.StrokeTextView_isBottomBackground, false)
        a.recycle()
        if (!isInEditMode) {
            val bg = if (isBottomBackground) ThemeStore.bottomBackground(context) else ThemeStore.backgroundColor(context)
            val normal = context.getSecondaryTextColor(ColorUtils.isColorLight(bg))
            val pressed = ThemeStore.accentColor(context)
            val stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm).toInt()
            fun outline(color: Int) = GradientDrawable().apply {
                cornerRadius = radius
                setStroke(stroke, color)
            }
            background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), outline(pressed))
                addState(intArrayOf(android.R.attr.state_selected), outline(pressed))
                addState(intArrayOf(), outline(normal))
            }
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(pressed, pressed, normal)
                )
            )
        }
    }
}
