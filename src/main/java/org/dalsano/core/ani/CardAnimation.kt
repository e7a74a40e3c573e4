/*
 * Plays a card reveal on a view. Both axes scale from startScale to endScale while the view turns
 * about its vertical axis from 0 to rotationDegrees, all in one set that shares a single duration.
 */
package org.dalsano.core.ani

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class CardAnimation(
    private val view: View,
    private val startScale: Float,
    private val endScale: Float,
    private val rotationDegrees: Float,
    private val duration: Long
) {

    fun start() {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, endScale)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, endScale)
        val rotationY = ObjectAnimator.ofFloat(view, "rotationY", 0f, rotationDegrees)

        // The three animators start together and take the set's duration.
        val animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY, rotationY)
            duration = this@CardAnimation.duration
        }

        // 设置中心点
        view.pivotX = (view.width / 2).toFloat()
        view.pivotY = (view.height / 2).toFloat()

        // The pivot uses the view's size at call time, so a 200x100 view turns about (100, 50),
        // and a view not yet laid out pivots at its corner.
        view.visibility = View.VISIBLE
        animatorSet.start()
    }
    companion object{
        fun create(
            view: View,
            startScale: Float,
            endScale: Float,
            rotationDegrees: Float,
            duration: Long
        ): CardAnimation {
            return CardAnimation(view, startScale, endScale, rotationDegrees, duration)
        }
    }

}
