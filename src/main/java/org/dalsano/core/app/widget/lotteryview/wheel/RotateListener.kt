package org.dalsano.core.app.widget.lotteryview.wheel

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * 转盘抽奖 事件监听接口
 */
interface RotateListener {
    /**
     * 转盘滚动之前
     */
    fun rotateBefore(goImg: ImageView?)

    /**
     * 转盘滚动中
     */
    fun rotating(valueAnimator: ValueAnimator?)

    /**
     * 转盘滚动结束
     */
    fun rotateEnd(position: Int, des: String?)
}
