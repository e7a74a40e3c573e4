package org.dalsano.core.app.widget.scroller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SectionIndexer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.widget.scroll.FastScrollerTask
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixViewFastscrollerBinding
import org.dalsano.core.app.theme.ThemeStore

/**
 * Scrollbar beside a list that can be dragged to jump through it. It shows only when the list is
 * longer than its view; with fadeScrollbar it hides a second after scrolling stops. While dragging,
 * a bubble shows the section of the current row when the list's adapter is a SectionIndexer
 * (showBubble).
 *
 * XML: handleColor, trackColor, bubbleColor, bubbleTextColor, showTrack, showBubble, fadeScrollbar.
 */
class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttrs: AttributeSet? = attrs
) : LinearLayout(context, attrs) {

    private val binding = QuavitixViewFastscrollerBinding.inflate(LayoutInflater.from(context), this)
    private var recyclerView: RecyclerView? = null
    private var dragging = false
    private val fadeScrollbar: Boolean
    private val showBubble: Boolean
    private val autoHideTask = FastScrollerTask(this, 1)

    var stateChangeListener: FastScrollStateChangeListener? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dragging) return
            updateVisibility()
            if (visibility == VISIBLE) setHandlePosition(scrollProportion(recyclerView))
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (!fadeScrollbar || dragging) return
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                postDelayed(autoHideTask, AUTO_HIDE_DELAY)
            } else {
                removeCallbacks(autoHideTask)
                binding.fastscrollScrollbar.visibility = VISIBLE
            }
        }
    }

    init {
        orientation = HORIZONTAL
        clipChildren = false
        val a = context.obtainStyledAttributes(styleAttrs, R.styleable.FastScroller)
        val accent = if (isInEditMode) Color.DKGRAY else ThemeStore.accentColor(context)
        val handleColor = a.getColor(R.styleable.FastScroller_handleColor, accent)
        val trackColor = a.getColor(R.styleable.FastScroller_trackColor, Color.parseColor("#1F000000"))
        val bubbleColor = a.getColor(R.styleable.FastScroller_bubbleColor, accent)
        val bubbleTextColor = a.getColor(R.styleable.FastScroller_bubbleTextColor, Color.WHITE)
        val showTrack = a.getBoolean(R.styleable.FastScroller_showTrack, false)
        showBubble = a.getBoolean(R.styleable.FastScroller_showBubble, true)
        fadeScrollbar = a.getBoolean(R.styleable.FastScroller_fadeScrollbar, true)
        a.recycle()

        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
        binding.fastscrollHandle.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(handleColor)
        }
        binding.fastscrollTrack.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(trackColor)
        }
        binding.fastscrollTrack.visibility = if (showTrack) VISIBLE else INVISIBLE
        binding.fastscrollBubble.background = GradientDrawable().apply {
            cornerRadius = radius * 4
            setColor(bubbleColor)
        }
        binding.fastscrollBubble.setTextColor(bubbleTextColor)
        binding.fastscrollBubble.visibility = GONE
        visibility = GONE
    }

    /** Places the scroller over the right edge of [recyclerView] in its parent and follows its scrolling. */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView === recyclerView) return
        detachRecyclerView()
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        val parent = recyclerView.parent as? ViewGroup ?: return
        (this.parent as? ViewGroup)?.removeView(this)
        val lp: ViewGroup.LayoutParams? = when (parent) {
            is ConstraintLayout -> {
                if (recyclerView.id == View.NO_ID) recyclerView.id = View.generateViewId()
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0).apply {
                    topToTop = recyclerView.id
                    bottomToBottom = recyclerView.id
                    endToEnd = recyclerView.id
                }
            }
            is RelativeLayout -> {
                if (recyclerView.id == View.NO_ID) recyclerView.id = View.generateViewId()
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0).apply {
                    addRule(RelativeLayout.ALIGN_TOP, recyclerView.id)
                    addRule(RelativeLayout.ALIGN_BOTTOM, recyclerView.id)
                    addRule(RelativeLayout.ALIGN_END, recyclerView.id)
                }
            }
            is FrameLayout -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END
            )
            else -> null
        }
        // A parent that can't lay one view over another (a LinearLayout) gets no scroller.
        if (lp != null) {
            parent.addView(this, lp)
            post(FastScrollerTask(this, 0))
        }
    }

    fun detachRecyclerView() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        removeCallbacks(autoHideTask)
    }

    private fun scrollProportion(rv: RecyclerView): Float {
        val range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent()
        if (range <= 0) return 0f
        return rv.computeVerticalScrollOffset().toFloat() / range
    }

    private fun updateVisibility() {
        val rv = recyclerView ?: return
        visibility = if (rv.computeVerticalScrollRange() > rv.computeVerticalScrollExtent()) VISIBLE else GONE
    }

    private fun setHandlePosition(proportion: Float) {
        val handle = binding.fastscrollHandle
        val available = binding.fastscrollScrollbar.height - handle.height
        handle.y = (available * proportion.coerceIn(0f, 1f))
        val bubble = binding.fastscrollBubble
        if (bubble.visibility == VISIBLE) {
            bubble.y = (handle.y + handle.height / 2f - bubble.height).coerceAtLeast(0f)
        }
    }

    private fun scrollToProportion(proportion: Float) {
        val rv = recyclerView ?: return
        val count = rv.adapter?.itemCount ?: return
        if (count == 0) return
        val position = ((count - 1) * proportion.coerceIn(0f, 1f)).toInt()
        (rv.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, 0) ?: rv.scrollToPosition(position)
        val indexer = rv.adapter as? SectionIndexer
        if (showBubble && indexer != null) {
            val sections = indexer.sections
            val section = indexer.getSectionForPosition(position)
            binding.fastscrollBubble.text = sections?.getOrNull(section)?.toString() ?: ""
            binding.fastscrollBubble.visibility = VISIBLE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scrollbar = binding.fastscrollScrollbar
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (event.x < scrollbar.left - scrollbar.width) return false
                dragging = true
                removeCallbacks(autoHideTask)
                scrollbar.visibility = VISIBLE
                parent?.requestDisallowInterceptTouchEvent(true)
                stateChangeListener?.onFastScrollStart(this)
                drag(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                drag(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false
                binding.fastscrollBubble.visibility = GONE
                parent?.requestDisallowInterceptTouchEvent(false)
                stateChangeListener?.onFastScrollStop(this)
                if (fadeScrollbar) postDelayed(autoHideTask, AUTO_HIDE_DELAY)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun drag(y: Float) {
        val handle = binding.fastscrollHandle
        val available = (binding.fastscrollScrollbar.height - handle.height).coerceAtLeast(1)
        val proportion = ((y - handle.height / 2f) / available).coerceIn(0f, 1f)
        setHandlePosition(proportion)
        scrollToProportion(proportion)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(autoHideTask)
    }

    companion object {
        private const val AUTO_HIDE_DELAY = 1000L

        /** First layout done: show the scroller if the list can scroll, at the list's position. */
        @JvmStatic
        fun runInitTask(scroller: FastScroller) {
            val rv = scroller.recyclerView ?: return
            scroller.updateVisibility()
            scroller.setHandlePosition(scroller.scrollProportion(rv))
            if (scroller.fadeScrollbar) scroller.postDelayed(scroller.autoHideTask, AUTO_HIDE_DELAY)
        }

        /** Scrolling has been idle for a while: hide the bar until the next scroll. */
        @JvmStatic
        fun runAutoHide(scroller: FastScroller) {
            if (!scroller.dragging) scroller.binding.fastscrollScrollbar.visibility = INVISIBLE
        }
    }
}
