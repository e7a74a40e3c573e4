package org.dalsano.core.app.widget.lotteryview.ninegrid

/**
 * 抽奖项数据类
 */
data class LotteryItemBean(
    val id: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val isButton: Boolean = false,
    val buttonText: String = "抽奖",
    val showTitleWithImage: Boolean = true // 是否在有图标时显示标题
)
