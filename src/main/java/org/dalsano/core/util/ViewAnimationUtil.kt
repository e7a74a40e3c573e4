package org.dalsano.core.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import java.util.WeakHashMap

/**
 * Looping attention animations for ad logos: type 1 pulses (scale), 2 shakes (rotation), 3 floats
 * (up and down); any other type leaves the view still.
 */
object ViewAnimationUtil {

    private val running = WeakHashMap<View, Animator>()

    @JvmStatic
    fun applyAnimation(view: View, type: Int, duration: Long) {
        clearAnimation(view)
        val animator: ObjectAnimator = when (type) {
            1 -> ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
            )
            2 -> ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -8f, 8f, -8f, 8f, 0f)
            3 -> ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -view.resources.displayMetrics.density * 6, 0f)
            else -> return
        }
        animator.duration = duration
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = AccelerateDecelerateInterpolator()
        running[view] = animator
        animator.start()
    }

    /** Stops an animation set by applyAnimation and puts the view back at rest. */
    @JvmStatic
    fun clearAnimation(view: View) {
        running.remove(view)?.cancel()
        view.clearAnimation()
        view.scaleX = 1f
        view.scaleY = 1f
        view.rotation = 0f
        view.translationY = 0f
    }
}
