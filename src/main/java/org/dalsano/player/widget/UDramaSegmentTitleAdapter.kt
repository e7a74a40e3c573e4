/*
 * Supplies the tab titles for the episode pager, one colour-transition title per segment, in the
 * same order as the pager's pages. Tapping a title smooth-scrolls the ViewPager2 to that page. No
 * indicator or divider views are drawn.
 */
package org.dalsano.player.widget

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import org.quavitix.app.R
import org.dalsano.core.app.theme.indicator.abs.IPagerIndicator
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.CommonNavigatorAdapter
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.IPagerTitleView
import org.dalsano.core.app.theme.indicator.commonnavigator.titles.ColorTransitionPagerTitleView
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.util.XMViewUtil
import splitties.init.appCtx
import splitties.resources.color

class UDramaSegmentTitleAdapter(var vp: ViewPager2, private val dataList: List<UDramaEpisodeSegment>) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return dataList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {

            setPadding(13.dp, 0, 13.dp, 0)

            normalColor = appCtx.color(R.color.white)

            selectedColor = appCtx.color(R.color.highlight)

            // The size is chosen from the pager's current item only when the title view is
            // created, so changing pages does not update it here.
            textSize = if (vp.currentItem == index) 15f else 14f

            XMViewUtil.setText(this, dataList.get(index).title)

            this.onClickQuickSafely {
                vp.setCurrentItem(index, true)
            }
        }
    }

    /**
     * Returning null draws no indicator under the titles; only the title colours mark the selected
     * tab.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null

    }

    override fun getTitleDividerView(context: Context, index: Int): View? {
        return null
    }

}
