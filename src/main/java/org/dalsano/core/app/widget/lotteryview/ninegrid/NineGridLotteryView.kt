package org.dalsano.core.app.widget.lotteryview.ninegrid

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The 3x3 lottery grid: nine cells laid out by [NineGridLotteryAdapter] (prizes around the border,
 * the start button in the middle).
 */
class NineGridLotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** Told when the start button in the middle cell is tapped. */
    interface LotteryListener {
        fun onLotteryStart()
    }

    init {
        layoutManager = GridLayoutManager(context, 3)
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setData(items: List<LotteryItemBean>, listener: LotteryListener) {
        adapter = NineGridLotteryAdapter(items, listener)
    }
}
