/*
 * Supplies the navigator adapter for the menu's tab strip. It shows one title per entry in titles,
 * with tinted divider images between them and a short line indicator underneath. Tapping a title
 * jumps the menu's view pager to that index without animation, so tab order and page order must
 * match.
 */
package org.dalsano.shortdrama.reader.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import java.util.ArrayList
import org.quavitix.app.R
import org.dalsano.core.app.theme.indicator.abs.IPagerIndicator
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.CommonNavigatorAdapter
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.IPagerTitleView
import org.dalsano.core.app.theme.indicator.commonnavigator.titles.ColorTransitionPagerTitleView
import org.dalsano.core.app.theme.indicators.LinePagerIndicator
import org.dalsano.core.extension.applyTint
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.util.XMViewUtil

class ReadTocSlideMenuInitClosure(private val titles: ArrayList<*>, private val menu: ReadTocSlideMenu, private val color: Int) :
	CommonNavigatorAdapter() {
	override fun getCount(): Int = titles.size

	override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
		mode = 2
		setColors(color)
		// sizes follow the menu's own display metrics
		lineWidth = menu.context.resources.displayMetrics.density * 12
		lineHeight = menu.context.resources.displayMetrics.density * 2
		roundRadius = menu.context.resources.displayMetrics.density * 1
		yOffset = menu.context.resources.displayMetrics.density * 2
	}

	override fun getTitleDividerView(context: Context, index: Int): View? {
		return ImageView(context).apply {
			scaleType = ImageView.ScaleType.FIT_XY
			setImageResource(R.drawable.app_ic_indicator_divider)
			applyTint(context.getCompatColor(R.color.primaryText))
			layoutParams = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
			)
		}
	}

	override fun getTitleView(context: Context, index: Int): IPagerTitleView = ColorTransitionPagerTitleView(context).apply {
		// Horizontal padding is truncated to whole pixels, so at density 2.0 each side gets 21px
		// and vertical padding stays zero.
		setPadding(
			(10.5f * menu.context.resources.displayMetrics.density).toInt(), 0,
			(10.5f * menu.context.resources.displayMetrics.density).toInt(), 0
		)
		// Selected and normal colours are equal, so selecting a title does not change its colour.
		selectedColor = color
		normalColor = color
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.5f)
		// Each entry is cast to String, so a non-string element in titles throws
		// ClassCastException when its view is built.
		XMViewUtil.setText(this, titles[index] as String)
		setOnClickListener { onTitleClick(menu, index, it) }
	}

	companion object {
		private fun onTitleClick(menu: ReadTocSlideMenu, i: Int, view: View) {
			menu.binding.viewPager.setCurrentItem(i, false)
		}
	}

}
