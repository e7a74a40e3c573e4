/*
 * Slides a view in from one edge while scaling it, then shakes it along one axis. The entrance
 * animates translation from a full width or height offset back to 0 and scales both axes, with
 * ease-in-out timing over duration. A second set holds the shake animators, and the two sets are
 * chained so the shake follows the entrance. start() builds every animator again on each call.
 */
package org.dalsano.core.ani

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import java.util.Locale

class SlideInShakeAnimation(
    private val view: View,
    private val direction: String, // "left", "right", "top", "bottom"
    private val startScale: Float,
    private val endScale: Float,
    private val duration: Long,
    private val shakeDistance: Float,
    private val shakeCount: Int
) {

    fun start() {
        val initialTranslationX: Float
        val initialTranslationY: Float

        // Direction is matched ignoring case. The offset is one view width or height at call time,
        // so a 300-wide view from "left" starts at translationX -300. Any other string, or a view
        // that has not been measured, gives no slide.
        when (direction.lowercase(Locale.getDefault())) {
            "left" -> {
                initialTranslationX = -view.width.toFloat()
                initialTranslationY = 0f
            }

            "right" -> {
                initialTranslationX = view.width.toFloat()
                initialTranslationY = 0f
            }

            "top" -> {
                initialTranslationX = 0f
                initialTranslationY = -view.height.toFloat()
            }

            "bottom" -> {
                initialTranslationX = 0f
                initialTranslationY = view.height.toFloat()
            }

            else -> {
                initialTranslationX = 0f
                initialTranslationY = 0f
            }
        }

        val translationX = ObjectAnimator.ofFloat(view, "translationX", initialTranslationX, 0f)
        val translationY = ObjectAnimator.ofFloat(view, "translationY", initialTranslationY, 0f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, endScale)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, endScale)

        // 创建抖动动画
        val shakeAnimatorSet = AnimatorSet()
        // Each pass adds a pair on one property, going from -shakeDistance to shakeDistance and
        // then back to 0. The property is translationX only when direction is exactly "left" or
        // "right", and translationY otherwise. A shakeCount of 0 or less leaves this set empty.
        for (i in 0 until shakeCount) {
            val shakeAnimatorX = ObjectAnimator.ofFloat(
                view,
                if (direction == "left" || direction == "right") "translationX" else "translationY",
                -shakeDistance,
                shakeDistance
            ).apply {
                // Long division gives each half a tenth of duration, so 500 ms gives 50 ms and a
                // duration under 10 gives 0.
                this.duration = this@SlideInShakeAnimation.duration / 10 // 减慢抖动的持续时间
            }
            val shakeAnimatorY = ObjectAnimator.ofFloat(
                view,
                if (direction == "left" || direction == "right") "translationX" else "translationY",
                shakeDistance,
                0f
            ).apply {
                duration = this@SlideInShakeAnimation.duration / 10 // 减慢抖动的持续时间
            }
            shakeAnimatorSet.playSequentially(shakeAnimatorX, shakeAnimatorY)
        }

        // 创建移动和缩放动画
        val animatorSet = AnimatorSet().apply {
            playTogether(translationX, translationY, scaleX, scaleY)
            // Only this entrance set gets the ease-in-out interpolator, and the shake animators
            // keep their own timing.
            interpolator = AccelerateDecelerateInterpolator()
            duration = this@SlideInShakeAnimation.duration
        }

        // 在移动和缩放动画完成后开始抖动动画
        val finalAnimatorSet = AnimatorSet().apply {
            // The shake runs only after the slide has brought translation back to 0.
            playSequentially(animatorSet, shakeAnimatorSet)
        }

        view.visibility = View.VISIBLE
        finalAnimatorSet.start()
    }

}
