package org.dalsano.core.app.theme

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import kotlin.math.roundToInt

object ColorUtils {

    /** A colour counts as light when its perceived brightness is at least half. */
    fun isColorLight(@ColorInt color: Int): Boolean {
        if (color == Color.BLACK) return false
        if (color == Color.WHITE || color == Color.TRANSPARENT) return true
        val darkness =
            1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness < 0.4
    }

    @ColorInt
    fun shiftColor(@ColorInt color: Int, @FloatRange(from = 0.0, to = 2.0) by: Float): Int {
        if (by == 1f) return color
        val alpha = Color.alpha(color)
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = (hsv[2] * by).coerceIn(0f, 1f)
        return (alpha shl 24) + (0x00ffffff and Color.HSVToColor(hsv))
    }

    /** The colour with its brightness lowered by a tenth, e.g. for a navigation bar under a bar of that colour. */
    @ColorInt
    fun darkenColor(@ColorInt color: Int): Int = shiftColor(color, 0.9f)

    /** The colour with the given opacity (0 = transparent, 1 = opaque), its RGB unchanged. */
    @ColorInt
    fun withAlpha(@ColorInt baseColor: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        val a = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        return (a shl 24) or (baseColor and 0x00ffffff)
    }

    /** Blends two colours, ratio 0 giving [color1] and 1 giving [color2]. */
    @ColorInt
    fun blendColors(@ColorInt color1: Int, @ColorInt color2: Int, @FloatRange(from = 0.0, to = 1.0) ratio: Float): Int {
        val inverse = 1f - ratio
        val a = Color.alpha(color1) * inverse + Color.alpha(color2) * ratio
        val r = Color.red(color1) * inverse + Color.red(color2) * ratio
        val g = Color.green(color1) * inverse + Color.green(color2) * ratio
        val b = Color.blue(color1) * inverse + Color.blue(color2) * ratio
        return Color.argb(a.roundToInt(), r.roundToInt(), g.roundToInt(), b.roundToInt())
    }

    /**
     * [steps] colours going evenly from [startColor] to [endColor], both ends included
     * (a single step gives just the start colour).
     */
    fun generateGradientColors(@ColorInt startColor: Int, @ColorInt endColor: Int, steps: Int): List<Int> {
        if (steps <= 0) return emptyList()
        if (steps == 1) return listOf(startColor)
        return List(steps) { i -> blendColors(startColor, endColor, i / (steps - 1f)) }
    }
}
