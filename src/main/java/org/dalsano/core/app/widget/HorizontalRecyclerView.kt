/*
 * Lets a horizontal list inside a vertically scrolling parent keep horizontal drags while giving
 * vertical ones back. Each down event records the start point and blocks parent interception. Each
 * move compares the total travel from that point against the system touch slop.
 */
package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Keeps horizontal drags from being intercepted by the parent while vertical drags are handed back to it.
 */
open class HorizontalRecyclerView : RecyclerView {
    private var startX = 0.0f
    private var startY = 0.0f
    /**
     * Minimum travel in pixels before a drag counts toward either axis, read once at construction.
     */
    private val touchSlop: Int

    constructor(context: Context) : this(context, null, androidx.recyclerview.R.attr.recyclerViewStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        androidx.recyclerview.R.attr.recyclerViewStyle
    )

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    @Suppress("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX: Float = e.x
                val endY: Float = e.y
                val distanceX = abs(endX - startX)
                val distanceY = abs(endY - startY)
                // Only the dominant axis past slop decides. With slop 8, dx 20 and dy 5 keeps the
                // parent blocked, while dx 3 and dy 12 releases it. Equal distances change
                // nothing.
                if (distanceX > touchSlop && distanceX > distanceY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (distanceY > touchSlop && distanceY > distanceX) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            else -> {
            }
        }
        // The decision only affects the parent; RecyclerView's own intercept result is returned
        // unchanged.
        return super.onInterceptTouchEvent(e)
    }

}
