/*
 * Runs and cancels a paired scale animation on one view. applyScaleAnimation builds one
 * ObjectAnimator for scaleX and one for scaleY with the same range, duration and repeat settings,
 * keeps both in fields and starts them. stopScaleAnimation cancels whichever of the two are still
 * running and then drops both.
 */
package org.dalsano.core.app.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class ScaleAnimationUtil {

    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null

    /**
     * 对指定控件应用缩放动画
     *
     * @param targetView 要应用动画的控件
     * @param fromScale 动画起始缩放比例
     * @param toScale   动画结束缩放比例
     * @param durationMillis   动画持续时间（毫秒）
     * @param repeatCount 动画重复次数（0 表示不重复，ValueAnimator.INFINITE 表示无限次重复）
     * @param repeatMode 动画重复模式（ValueAnimator.RESTART 重复时重新开始，ValueAnimator.REVERSE 重复时反转）
     */
    fun applyScaleAnimation(
        targetView: View,
        fromScale: Float,
        toScale: Float,
        durationMillis: Int = 2000,
        repeatCount: Int = ValueAnimator.INFINITE,
        repeatMode: Int = ValueAnimator.RESTART
    ) {
        // 创建缩放动画的 X 轴属性动画器
        val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", fromScale, toScale)
        scaleXAnimator.duration = durationMillis.toLong()
        scaleXAnimator.repeatCount = repeatCount
        scaleXAnimator.repeatMode = repeatMode
        // Kept in the field so stopScaleAnimation can reach it later.
        this.scaleXAnimator = scaleXAnimator

        // 创建缩放动画的 Y 轴属性动画器
        val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", fromScale, toScale)
        scaleYAnimator.duration = durationMillis.toLong()
        scaleYAnimator.repeatCount = repeatCount
        scaleYAnimator.repeatMode = repeatMode
        this.scaleYAnimator = scaleYAnimator

        // 启动动画
        this.scaleXAnimator?.start()
        this.scaleYAnimator?.start()
    }

    /**
     * 停止当前正在执行的缩放动画
     */
    fun stopScaleAnimation() {
        scaleXAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        // The field is cleared even when the animator was not running, so a second stop call finds
        // nothing and does nothing.
        scaleXAnimator = null

        scaleYAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        scaleYAnimator = null
    }
}
