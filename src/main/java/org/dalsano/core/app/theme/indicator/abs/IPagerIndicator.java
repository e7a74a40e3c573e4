package org.dalsano.core.app.theme.indicator.abs;

import java.util.List;

import org.dalsano.core.app.theme.indicator.commonnavigator.model.PositionData;

/**
 * The mark under (or behind) the selected title of a navigator, following the pager as it scrolls.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title (and its text) lies, measured after the titles were laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
