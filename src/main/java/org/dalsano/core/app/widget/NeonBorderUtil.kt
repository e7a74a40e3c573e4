/*
 * Gives a view a rounded rectangular border whose stroke color cycles without end, and stops that
 * cycling on request. applyNeonBorder replaces the view's background with a GradientDrawable
 * stroked in green. It then runs an ARGB ValueAnimator that moves through five colors and back,
 * re-stroking the drawable on every frame. stopNeonBorder cancels that animator.
 */
package org.dalsano.core.app.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import org.dalsano.core.extension.dp

class NeonBorderUtil {

    /**
     * The animator from the latest applyNeonBorder call; stopNeonBorder cancels it and clears this
     * reference.
     */
    var colorAnimator: ValueAnimator? = null

    fun applyNeonBorder(
        context: Context,
        targetView: View,
        borderWidth: Int = 3.dp,
        cornerRadius: Int = 3.dp,
        durationMillis: Int = 1000
    ) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setCornerRadius(cornerRadius.toFloat())
            setStroke(borderWidth, Color.parseColor("#00FF00"))
        }

        // Replaces whatever background the view had before.
        targetView.background = drawable

        val colorAnim = ValueAnimator.ofArgb(
            Color.parseColor("#00FF00"),
            Color.parseColor("#FF00FF"),
            Color.parseColor("#00FFFF"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#FF0000"),
        ).apply {
            // This is the time for one pass. With REVERSE, a full green-to-red-to-green cycle
            // takes twice as long, 2,000 ms at the default.
            duration = durationMillis.toLong()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Int
                // The border width is applied again with each new color.
                drawable.setStroke(borderWidth, animatedValue)
            }
        }
        colorAnimator = colorAnim
        colorAnim.start()
    }

    fun stopNeonBorder() {
        colorAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        colorAnimator = null
    }
}
