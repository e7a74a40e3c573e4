/*
 * Lays out a list of hot-label chips as TextViews placed by margins inside a FrameLayout, moving
 * to a new row when the next chip would pass the screen width minus horizontal padding. setTags
 * copies the list, drops the old children, resets status to UNDO and tries a layout at once.
 * onGlobalLayout retries on every global layout pass, and the status field lets the chips be built
 * only once per setTags. Clicks on any chip go to the registered CallBack with the label and
 * whether it carries the more arrow.
 */
package org.dalsano.shortdrama.ui.home.competitive.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.util.Pair
import java.util.ArrayList
import org.quavitix.app.R
import org.dalsano.core.app.Tools
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.util.Utils
import org.dalsano.drama.raldeRexApp
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo

/**
 * The view registers itself as its own global layout listener, but only while attached (see
 * onAttachedToWindow).
 */
class SearchHotWordLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        private const val DEFAULT_MAX_LINES = 2
        private const val MORE_LABEL_NAME = "更多标签"
    }
    /**
     * An owned copy of the labels: setTags replaces its contents instead of keeping the caller's
     * list.
     */
    private lateinit var tags: MutableList<BoardHotLabelInfo.LabelInfo>
    private var horizontalGap = 0
    /**
     * The top margin of the first row; each later row adds verticalGap plus a chip height to it.
     */
    private var rowTop = 0
    /**
     * UNDO means the chips still have to be built, DOING means they are being built, and COMPLETED
     * means they are done. Only UNDO lets layoutTags run, so repeated global layout callbacks add
     * no duplicate children.
     */
    private var status: DoStatus? = null
    private var tagClickListener: CallBack? = null
    private var verticalGap = 0

    private fun layoutTags() {
        var moreTagWidth: Int
        var x: Int
        val screenWidth = Tools.getScreenWidth(raldeRexApp.INSTANCE)
        // Work runs only with a positive screen width and a list not yet laid out. An empty list
        // leaves status at UNDO, so later layout passes retry with no effect.
        if (screenWidth > 0 && status === DoStatus.UNDO) {
            val tagList = this.tags ?: return
            if (tagList.isNotEmpty()) {
                status = DoStatus.DOING
                val moreTagView: View = createTagView(createMoreTag(), isHot = false, hasMoreArrow = true)
                val horizontalPadding =
                    this.paddingLeft + this.paddingRight
                moreTagWidth = measureView(moreTagView).first
                // x is the left margin of the next chip in the current row, and top is the top
                // margin of the current row.
                x = 0
                var top = this.rowTop
                var index = 0
                while (index < tagList.size) {
                    val labelInfo = tagList[index]
                    val tagView: View = createTagView(
                        labelInfo,
                        hasMoreArrow = false,
                        isHot = labelInfo.hot == 1
                    )
                    val pair: Pair<Int, Int> = measureView(tagView)
                    val tagWidth = pair.first
                    val tagHeight = pair.second
                    // Example: with a 1080 px screen, no padding, 300 px chips and a 30 px gap,
                    // chips start at x = 0, 330 and 660. The fourth would end at 990 + 300 = 1290
                    // > 1080, so it moves to x = 0 on the next row, whose step uses the height of
                    // that fourth chip.
                    if (x + tagWidth > screenWidth - horizontalPadding) {
                        top += verticalGap + tagHeight
                        x = 0
                    }
                    // -2 is WRAP_CONTENT. Position comes only from the margins; without them,
                    // FrameLayout stacks every child at the top-left.
                    val layoutParams = LayoutParams(-2, -2)
                    layoutParams.leftMargin = x
                    layoutParams.topMargin = top
                    addView(tagView, layoutParams)
                    index++
                    x += tagWidth + horizontalGap
                }
                status = DoStatus.COMPLETED
            }
        }
    }

    private fun addLeftIcon(view: TextView, @DrawableRes iconRes: Int) {
        // Bounds are set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws a drawable only within the bounds it already has. The nulls clear the
        // other three sides.
        val drawable = context.resources.getDrawable(iconRes)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(drawable, null, null, null)
    }

    private fun addRightIcon(view: TextView, @DrawableRes iconRes: Int) {
        val drawable = context.resources.getDrawable(iconRes)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(null, null, drawable, null)
    }

    private fun createMoreTag(): BoardHotLabelInfo.LabelInfo {
        val labelInfo = BoardHotLabelInfo.LabelInfo()
        labelInfo.name = context.getString(R.string.search_more_tags)
        return labelInfo
    }

    /**
     * Builds one clickable chip, whose click reports the same info object and hasMoreArrow flag it
     * was built with.
     */
    private fun createTagView(
        info: BoardHotLabelInfo.LabelInfo,
        isHot: Boolean,
        hasMoreArrow: Boolean,
    ): TextView {
        val tagView =
            TextView(context)
        tagView.textSize = 13.5f
        tagView.text = info.name
        tagView.setTextColor(context.getCompatColor(R.color.primaryText))
        tagView.setBackgroundResource(R.drawable.quavitix_selector_bg_search_keyword)
        val horizontalPadding = Utils.dpToPx(8.0f)
        val verticalPadding = Utils.dpToPx(4.0f)
        tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        if (isHot) {
            addLeftIcon(tagView, R.drawable.quavitix_label_hot_icon)
        }
        if (hasMoreArrow) {
            addRightIcon(tagView, R.drawable.quavitix_ic_tag_more_arrow)
        }
        if (isHot || hasMoreArrow) {
            tagView.compoundDrawablePadding = Utils.dpToPx(4.0f)
        }
        tagView.setOnClickListener {
            tagClickListener?.onTagClick(info, hasMoreArrow)
        }
        return tagView
    }

    private fun initDefaults() {
        rowTop = Utils.dpToPx(4.0f)
        horizontalGap = Utils.dpToPx(10.0f)
        verticalGap = Utils.dpToPx(10.0f)
        status = DoStatus.UNDO
        tags = ArrayList()
    }

    /**
     * measure(0, 0) passes MeasureSpec UNSPECIFIED for both sides, so the chip reports its natural
     * size (text plus padding and icons) as a (width, height) pair.
     */
    private fun measureView(view: View): Pair<Int, Int> {
        view.measure(0, 0)
        return Pair.create(view.measuredWidth, view.measuredHeight)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added on attach and removed on detach, so global layout passes trigger
        // layoutTags only while the view is in a window.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeGlobalOnLayoutListener(this)
    }

    override fun onGlobalLayout() {
        layoutTags()
    }

    fun setOnTagClickListener(callBack: CallBack?) {
        tagClickListener = callBack
    }

    /**
     * A null list clears all chips. If layoutTags can't run yet because the screen width is zero,
     * status stays UNDO and the next global layout pass does the work.
     */
    fun setTags(list: List<BoardHotLabelInfo.LabelInfo>?) {
        tags.clear()
        if (list != null) {
            tags.addAll(list)
        }
        removeAllViews()
        status = DoStatus.UNDO
        layoutTags()
    }

    /**
     * init runs after the property initializers and gives tags its list before any setTags call;
     * without it, reading the lateinit tags would throw.
     */
    init {
        initDefaults()
    }

    /**
     * Receives chip taps; hasMoreArrow is true only for a chip built with the arrow icon.
     */
    interface CallBack {
        fun onTagClick(labelInfo: BoardHotLabelInfo.LabelInfo, hasMoreArrow: Boolean)
    }

    enum class DoStatus {
        UNDO,
        DOING,
        COMPLETED
    }
}
