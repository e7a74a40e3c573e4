package org.dalsano.core.app.widget.lotteryview.ninegrid

/**
 * 抽奖配置
 */
data class LotteryConfig(
    val items: List<LotteryItemBean>,
    val animationDuration: Long = 4000,
    val cycleCount: Int = 4
)
