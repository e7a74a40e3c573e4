/*
 * Builds the tab strip for CateFragment, making one title view per entry in its indicatorTitles
 * and a single line indicator. Both the selected and normal text use the color passed in, so the
 * titles look the same whichever page is selected.
 */
package org.dalsano.shortdrama.ui.app.ranking

import android.content.Context
import android.util.TypedValue
import org.dalsano.core.app.theme.indicator.abs.IPagerIndicator
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.CommonNavigatorAdapter
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.IPagerTitleView
import org.dalsano.core.app.theme.indicator.commonnavigator.titles.ColorTransitionPagerTitleView
import org.dalsano.core.app.theme.indicators.LinePagerIndicator
import org.dalsano.core.extension.dp
import org.dalsano.core.util.XMViewUtil

class CateIndicatorAdapter(
    private val fragment: CateFragment,
    private val color: Int,
) : CommonNavigatorAdapter() {

    /**
     * Reads the list live, so the count follows the fragment's latest initIndicator call.
     */
    override fun getCount(): Int = fragment.indicatorTitles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            setPadding(13.5f.dp.toInt(), 0, 13.5f.dp.toInt(), 0)
            selectedColor = color
            // Selected and normal colors are equal, so the color transition shows no visible
            // change.
            normalColor = color
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            XMViewUtil.setText(this, fragment.indicatorTitles[index])
            setOnClickListener {
                // Jumps straight to the tapped page without animation; it does nothing if the
                // fragment's binding is null.
                fragment.binding?.contentViewPager?.setCurrentItem(index, false)
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 2
            setColors(color)
            lineWidth = 16.dp
            lineHeight = 4.dp
            roundRadius = 2.dp
            yOffset = 4.dp
        }
    }
}
