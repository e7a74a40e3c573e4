/*
 * Shows a row of equal-width segmented tabs built from a list of labels and reports which one is
 * checked. setTabs rebuilds the RadioButtons through updateUI, giving each a position-based
 * background and its index as id, then checks the first. Check changes flow from the RadioGroup
 * listener installed at construction through forwardCheckChange and handleCheckChange to the
 * OnCheckListener set with setOnItemCheckedListener.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import org.quavitix.app.R
import org.dalsano.core.extension.dp
import org.dalsano.core.util.XMViewUtil

class SegmentSectionTitleView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : RadioGroup(context, attributeSet) {
    private var listener: OnCheckListener? = null
    /**
     * One params object is shared by every tab; with weight 1 (set in init) the tabs split the
     * horizontal space evenly.
     */
    private val layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var topY = 0
    /**
     * Next id handed out by updateUI; setTabs resets it, so three tabs get ids 0, 1 and 2.
     */
    var checkedIdx = 0

    init {
        orientation = HORIZONTAL
        layoutParams.weight = 1f
        paint.color = resources.getColor(R.color.transparent10)
        paint.strokeWidth = 1.dp.toFloat()
        // The public setOnCheckedChangeListener does nothing, so this call through super is what
        // wires check changes to the OnCheckListener.
        init()
    }

    /**
     * Later check changes are no longer reported.
     */
    fun clear() {
        listener = null
    }

    private fun drawDivider(canvas: Canvas) {
        val count = childCount
        if (count == 0) return
        if (orientation == HORIZONTAL) {
            val itemWidth = width / count
            for (i in 1 until count) { // 从第二个子 View 开始绘制分隔线
                val startX = (itemWidth * i).toFloat()
                val startY = topY.toFloat()
                val endX = (itemWidth * i).toFloat()
                val endY = (height - topY).toFloat()
                canvas.drawLine(startX, startY, endX, endY, paint)
            }
        } else {
            val itemHeight = height / count
            for (i in 1 until count) { // 从第二个子 View 开始绘制分隔线
                val startX = topY.toFloat()
                val startY = (itemHeight * i).toFloat()
                val endX = (width - topY).toFloat()
                val endY = (itemHeight * i).toFloat()
                canvas.drawLine(startX, startY, endX, endY, paint)
            }
        }
    }

    fun setOnItemCheckedListener(listener: OnCheckListener?) {
        this.listener = listener
    }

    private fun init() {
        super.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            forwardCheckChange(this, group, checkedId)
        })
    }

    fun setTabs(tabs: List<String>?) {
        // Null or empty input leaves the current tabs and check as they are.
        if (null == tabs || tabs.isEmpty()) return
        checkedIdx = 0
        // The old buttons' ids come back on the new ones, so the old check is cleared first, or
        // check() below would see id 0 as checked already and do nothing.
        clearCheck()
        removeAllViews()
        val total = tabs.size
        for (i in 0 until tabs.size) {
            updateUI(i, XMViewUtil.localeString(tabs[i]), total)
        }

        // Checking the first button fires the internal listener, so an OnCheckListener set before
        // setTabs hears about tab 0 at once.
        children.mapNotNull { it as? RadioButton }.firstOrNull()?.let { check(it.id) }
    }

    fun updateUI(index: Int, tab: String, total: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.segment_title_view_layout, this, false)
        // If the layout root is not a RadioButton, nothing is added and no id is used up.
        val radioButton = view as? RadioButton ?: return
        // 左右两边的圆角效果
        if (total == 1) {
            radioButton.setBackgroundResource((R.drawable.radio_shape_single))
        } else if (total > 1) {
            if (index == 0) {
                radioButton.setBackgroundResource((R.drawable.radio_shape_left))
            } else if (index == total - 1) {
                radioButton.setBackgroundResource((R.drawable.radio_shape_right))
            } else {
                radioButton.setBackgroundResource((R.drawable.radio_shape_center))
            }
        }

        // Ids follow call order, not the index argument, so a direct call after setTabs continues
        // numbering.
        radioButton.id = checkedIdx++
        radioButton.text = tab
        addView(radioButton, layoutParams)
    }

    // Callers must use setOnItemCheckedListener; the internal listener is installed in init()
    @Deprecated("")
    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
    }

    companion object {
        private fun handleCheckChange(view: SegmentSectionTitleView, group: RadioGroup, checkedId: Int) {
            view.listener?.let {
                // The id is the tab position; a cleared check arrives as -1, matches no tab and is
                // not reported.
                val target = view.findViewById<View>(checkedId) as? RadioButton
                target?.let { it2 -> it.onCheckChanged(it2, checkedId, it2.text.toString()) }
            }
        }

        @JvmStatic
        fun forwardCheckChange(view:SegmentSectionTitleView,group: RadioGroup, checkedId: Int) {
            handleCheckChange(view, group, checkedId)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    /**
     * Receives the checked button, its id (its position when built by setTabs) and its label.
     */
    interface OnCheckListener {
        fun onCheckChanged(radioButton: RadioButton, checkedId: Int, text: String)
    }
}
