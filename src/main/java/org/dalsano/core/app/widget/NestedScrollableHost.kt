/*
 * Lets a ViewPager2 placed as the first child keep horizontal swipes while it can still scroll in
 * that direction, and hands the gesture to enclosing parents otherwise. Both onInterceptTouchEvent
 * and onTouchEvent pass every event to handleDisallowIntercept. That method claims the gesture on
 * down, then on each move uses the drag direction to decide whether the parent may intercept.
 */
package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var initialX = 0f
    private var initialY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val child: View? get() = getChildAt(0)

    private fun handleDisallowIntercept(ev: MotionEvent) {
        // With any other first child, events pass through unchanged.
        val viewPager = child as? ViewPager2 ?: return

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                // Claims the gesture at once, so the parent cannot take it before the direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                // Example: dx -30, dy 10 and slop 8 is a leftward horizontal drag, so the pager is
                // asked whether it can move forward.
                val isVpHorizontal = dx.absoluteValue > dy.absoluteValue

                if (isVpHorizontal && dx.absoluteValue > touchSlop) {
                    val canScroll = when {
                        dx < 0 -> viewPager.canScrollHorizontally(1)
                        dx > 0 -> viewPager.canScrollHorizontally(-1)
                        else -> false
                    }
                    parent.requestDisallowInterceptTouchEvent(canScroll)
                } else {
                    // Mostly vertical drags, and drags still within touchSlop, are released to the
                    // parent.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            // Releases the claim so the next gesture starts fresh.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleDisallowIntercept(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        handleDisallowIntercept(ev)
        return super.onTouchEvent(ev)
    }
}
