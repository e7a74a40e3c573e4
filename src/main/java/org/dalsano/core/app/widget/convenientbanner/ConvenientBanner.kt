package org.dalsano.core.app.widget.convenientbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixBannerIncludeViewpagerBinding
import org.dalsano.core.app.widget.convenientbanner.holder.CBViewHolderCreator
import org.dalsano.core.app.widget.convenientbanner.listener.OnPageChangeListener
import org.dalsano.core.app.widget.convenientbanner.view.CBLoopViewPager

/**
 * A banner: pages shown one at a time (endlessly with canLoop, the default), turning by themselves
 * every autoTurningTime ms once startTurning is called and pausing while touched, with a row of
 * page dots (setPageIndicator: the drawables of a dot for other pages and for the current page).
 *
 * XML: canLoop, autoTurningTime.
 */
open class ConvenientBanner<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    enum class PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private val bannerBinding = QuavitixBannerIncludeViewpagerBinding.inflate(LayoutInflater.from(context), this)

    val viewPager: CBLoopViewPager? get() = bannerBinding.cbLoopViewPager
    val loPageTurningPoint: ViewGroup? get() = bannerBinding.loPageTurningPoint

    private var canLoop: Boolean
    private var autoTurningTime: Long
    private var turning = false
    private var adapter: CBLoopViewPager.PageAdapter<T>? = null
    private var indicatorIds: IntArray? = null
    private val indicators = ArrayList<ImageView>()
    private var onPageChangeListener: OnPageChangeListener? = null
    private var lastIndex = -1

    private val turnTask = object : Runnable {
        override fun run() {
            val pager = viewPager ?: return
            val a = adapter ?: return
            if (!turning || a.itemCount <= 1) return
            val next = pager.currentPosition + 1
            if (next < a.itemCount) pager.smoothScrollToPosition(next) else pager.scrollToPosition(a.startPosition())
            postDelayed(this, autoTurningTime)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ConvenientBanner)
        canLoop = a.getBoolean(R.styleable.ConvenientBanner_canLoop, true)
        autoTurningTime = a.getInteger(R.styleable.ConvenientBanner_autoTurningTime, 5000).toLong()
        a.recycle()
        bannerBinding.cbLoopViewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                onPageChangeListener?.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) pageShown()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onPageChangeListener?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /** Index in the data of the page now shown. */
    val currentItem: Int
        get() {
            val a = adapter ?: return -1
            val pager = viewPager ?: return -1
            return a.realIndex(pager.currentPosition)
        }

    private fun pageShown() {
        val index = currentItem
        if (index < 0 || index == lastIndex) return
        lastIndex = index
        updateIndicators(index)
        onPageChangeListener?.onPageSelected(index)
    }

    fun setPages(creator: CBViewHolderCreator<T>, datas: List<T>): ConvenientBanner<T> {
        val pageAdapter = CBLoopViewPager.PageAdapter(creator, datas.toList(), canLoop)
        adapter = pageAdapter
        lastIndex = -1
        bannerBinding.cbLoopViewPager.adapter = pageAdapter
        bannerBinding.cbLoopViewPager.scrollToPosition(pageAdapter.startPosition())
        indicatorIds?.let { setPageIndicator(it) }
        post { pageShown() }
        return this
    }

    fun setCanLoop(canLoop: Boolean): ConvenientBanner<T> {
        this.canLoop = canLoop
        return this
    }

    /** [ids]: the dot of another page, then the dot of the current page. */
    fun setPageIndicator(ids: IntArray): ConvenientBanner<T> {
        indicatorIds = ids
        val container = bannerBinding.loPageTurningPoint
        container.removeAllViews()
        indicators.clear()
        val count = adapter?.realCount ?: 0
        if (ids.size < 2 || count <= 1) return this
        val gap = (resources.displayMetrics.density * 3).toInt()
        repeat(count) {
            val dot = ImageView(context).apply { setPadding(gap, 0, gap, 0) }
            container.addView(dot, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            indicators.add(dot)
        }
        updateIndicators(currentItem.coerceAtLeast(0))
        return this
    }

    private fun updateIndicators(index: Int) {
        val ids = indicatorIds ?: return
        if (ids.size < 2) return
        indicators.forEachIndexed { i, dot -> dot.setImageResource(if (i == index) ids[1] else ids[0]) }
    }

    fun setPointViewVisible(visible: Boolean): ConvenientBanner<T> {
        bannerBinding.loPageTurningPoint.visibility = if (visible) VISIBLE else GONE
        return this
    }

    fun setPageIndicatorAlign(align: PageIndicatorAlign): ConvenientBanner<T> {
        (bannerBinding.loPageTurningPoint.layoutParams as? LayoutParams)?.let { lp ->
            lp.startToStart = LayoutParams.PARENT_ID
            lp.endToEnd = LayoutParams.PARENT_ID
            lp.horizontalBias = when (align) {
                PageIndicatorAlign.ALIGN_PARENT_LEFT -> 0f
                PageIndicatorAlign.ALIGN_PARENT_RIGHT -> 1f
                PageIndicatorAlign.CENTER_HORIZONTAL -> 0.5f
            }
            bannerBinding.loPageTurningPoint.layoutParams = lp
        }
        return this
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener?): ConvenientBanner<T> {
        onPageChangeListener = listener
        return this
    }

    fun startTurning(autoTurningTime: Long): ConvenientBanner<T> {
        this.autoTurningTime = autoTurningTime
        return startTurning()
    }

    fun startTurning(): ConvenientBanner<T> {
        stopTurning()
        turning = true
        postDelayed(turnTask, autoTurningTime)
        return this
    }

    fun stopTurning() {
        turning = false
        removeCallbacks(turnTask)
    }

    val isTurning: Boolean get() = turning

    /** Stops turning and drops the pages and their dots (a recycled banner shows nothing until setPages). */
    fun clear() {
        stopTurning()
        adapter = null
        lastIndex = -1
        bannerBinding.cbLoopViewPager.adapter = null
        bannerBinding.loPageTurningPoint.removeAllViews()
        indicators.clear()
    }

    private var resumeAfterTouch = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (turning) {
                resumeAfterTouch = true
                stopTurning()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (resumeAfterTouch) {
                resumeAfterTouch = false
                startTurning()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(turnTask)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (turning) {
            removeCallbacks(turnTask)
            postDelayed(turnTask, autoTurningTime)
        }
    }
}
