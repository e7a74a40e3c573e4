/*
 * A ViewPager that can draw its selected page above its neighbours and, with the same slop test as
 * HorizontalRecyclerView, keeps horizontal drags from its parent. While selectedItemOverTop is on,
 * a page-change listener retags every child and marks the selected one SELECTED_PAGE.
 * getChildDrawingOrder then moves that child to the end of the drawing order. The listener given
 * to setOnSelectedChanged receives the selected and previous views. Children are matched by tags
 * page_N, where N is the child index at the last retagging.
 */
package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import kotlin.math.abs

open class HorizontalViewPager(
    context: Context, attrs: AttributeSet?
) : ViewPager(context, attrs) {

    /**
     * Held weakly, so the pager does not keep the listener alive; once the listener is collected,
     * notifications stop.
     */
    var onSelectChangedWR: WeakReference<OnSelectedItemChanged>? = null

    var selectedItemOverTop = false
        set(value) {
            // Only a switch from off to on enables custom draw order and makes
            // onPageChangeListener the sole listener. Any other assignment, including true when
            // already true, disables custom order and removes every page-change listener, even
            // ones added elsewhere.
            if(value && field != value) {
                setChildrenDrawingOrderEnabled(true)
                clearOnPageChangeListeners()
                addOnPageChangeListener(onPageChangeListener)
            } else {
                setChildrenDrawingOrderEnabled(false)
                clearOnPageChangeListeners()
            }
            field = value
        }

    /**
     * Lazy, so the same instance is re-added on each toggle.
     */
    val onPageChangeListener: SimpleOnPageChangeListener by lazy {
        object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                closeSelectTopTag(position)
            }
        }
    }

    fun setOnSelectedChanged(l: OnSelectedItemChanged?) {
        onSelectChangedWR = null
        if (l != null) {
            onSelectChangedWR = WeakReference(l)
        }
    }

    private fun closeSelectTopTag(position: Int) {
        // Looked up before retagging, so lView is the child that carried page_<position> from the
        // previous pass, or null if none did.
        val lView = findViewByPosition(position)
        val count = childCount
        for (index in 0 until count) {
            val child = getChildAt(index)
            child.tag = "page_$index"
        }
        val rView = findViewByPosition(position)
        // The SELECTED_PAGE tag replaces this child's page tag, so findViewWithTag in
        // getChildDrawingOrder finds it, while findViewByPosition misses it until the next
        // retagging.
        rView?.tag = "SELECTED_PAGE"
        if(rView != null) {
            onSelectChangedWR?.get()?.onSelectedItemChanged(rView, lView)
        }
    }
    /**
     * A linear scan of attached children that returns null when no child has the tag.
     */
    private fun findViewByPosition(position: Int): View? {
        val tag = "page_$position"
        val count = childCount
        for (index in 0 until count) {
            val child = getChildAt(index)
            if (child.tag != null &&
                child.tag == tag
            ) {
                return child
            }
        }
        return null
    }

    init {
        setChildrenDrawingOrderEnabled(false)
    }

    // Swaps the selected page with the last drawn child so it is drawn on top.
    final override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // The super result is discarded. For example, with 4 children and the selected one at
        // index 1, step 3 returns 1 and step 1 returns 3.
        super.getChildDrawingOrder(childCount, i)
        val selectedView = findViewWithTag<View?>("SELECTED_PAGE")
        if (selectedView != null) {
            val selectedIndex = indexOfChild(selectedView)
            val lastIndex = childCount - 1
            return if (i == lastIndex) {
                selectedIndex
            } else if(i == selectedIndex) {
                lastIndex
            } else {
                i
            }
        }
        return i
    }

    private var startX = 0.0f
    private var startY = 0.0f
    /**
     * Set in the second init block; Kotlin runs initializers in declaration order.
     */
    private val touchSlop: Int

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Down blocks parent interception; a move past slop mainly along x keeps it blocked, and one
     * mainly along y releases it.
     */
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
                if (distanceX > touchSlop && distanceX > distanceY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (distanceY > touchSlop && distanceY > distanceX) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            else -> {
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * lastSelectedView is null when no child carried the previous page tag.
     */
    interface OnSelectedItemChanged {
        fun onSelectedItemChanged(
            selectedView: View,
            lastSelectedView: View?
        )
    }
}
