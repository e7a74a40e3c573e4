/*
 * A tab title for a pager indicator that shows a text label and an optional circular icon. setData
 * fills in the label and the icon, and indicatorStyle switches between two background and
 * title-color pairs. The indicator calls onSelected and onDeselected, which toggle the selected
 * state of the title and of this view and change the text size between 16.1 and 14 sp. The enter
 * and leave scroll callbacks do nothing.
 */
package org.dalsano.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import org.quavitix.app.R
import org.quavitix.app.databinding.TheaterHomeTagViewBinding
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.IPagerTitleView
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader

/**
 * 剧场首页分类标签控件
 */
class TheaterHomeTagView : FrameLayout, IPagerTitleView {

    val binding: TheaterHomeTagViewBinding
    var title: String = ""
    /**
     * Style 0 uses the tab background drawable and the first title color list; any other value
     * uses a transparent background and the second list. The setter does not run for the initial
     * 0, so the layout's own styling applies until a value is assigned. If loading a color fails,
     * the error is ignored and the old text color stays.
     */
    public var indicatorStyle: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                setBackgroundResource(R.drawable.theater_home_tab_bg)
                try {
                    val color = ContextCompat.getColorStateList(context, R.color.theater_home_tab_title_color)
                    binding.tvTitle.setTextColor(color!!)
                } catch (e: Throwable) { }
            } else {
                setBackgroundResource(R.color.transparent)
                try {
                    val color = ContextCompat.getColorStateList(context, R.color.theater_home_tab_title_color1)
                    binding.tvTitle.setTextColor(color!!)
                } catch (e: Throwable) { }
            }
        }
    /**
     * Holds the last icon string passed to setData; it is null when no icon was given.
     */
    var strIcon: String? = null

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
            context, attrs, defStyleAttr, 0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
            context, attrs, defStyleAttr, defStyleRes
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = TheaterHomeTagViewBinding.inflate(inflater, this, true)
    }

    /**
     * 标签切换为选中状态时调用
     */
    override fun onSelected(index: Int, totalCount: Int) {
        // The size is in scaled pixels. Both the title and this view are marked selected, so color
        // state lists and the background drawable can show the selected look.
        binding.tvTitle.setTextSize(16.1f)
        binding.tvTitle.isSelected = true
        this.isSelected = true
    }

    /**
     * 标签切换为未选中状态时调用
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        binding.ivIcon.clearColorFilter()
        binding.tvTitle.isSelected = false
        binding.tvTitle.setTextSize(14f)
        this.isSelected = false
    }

    /**
     * 指示器即将划出title时调用。
     * @param leftToRight indicator是否从左边滑动到该title右边
     * @param leavePercent indicator划出title的百分比
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    /**
     * 指示器即将滑进title时调用
     * @param enterPercent indicator滑进title的百分比
     * @param leftToRight indicator是否从左边滑动到该title右边
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    fun setData(title: String, strIcon: String? = null) {
        this.title = title
        this.strIcon = strIcon
        binding.tvTitle.text = this.title
        // The image is always requested, and a null icon is passed as an empty string with
        // null_drawable as the placeholder. A null or empty string then hides the icon view; any
        // other string shows it.
        ImageLoader.setCircleImageData(context, binding.ivIcon, strIcon ?: "", R.drawable.null_drawable, true, 0)
        if ((strIcon ?: "").isEmpty()) {
            binding.ivIcon.gone()
        } else {
            binding.ivIcon.visible()
        }
    }
}
