package org.dalsano.core.app.theme.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.dalsano.core.app.theme.indicator.abs.IPagerNavigator;

/**
 * The tab strip above a pager: shows its navigator (usually a CommonNavigator) and passes the
 * pager's scrolling on to it (see ViewPagerHelper.bind).
 */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator mNavigator;
    /** The page last selected in the bound pager (0 before any selection). */
    private int mPosition;
    /** The callback that ViewPagerHelper registered on a ViewPager2, kept so unbind can remove it. */
    ViewPager2.OnPageChangeCallback pager2Callback;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        if (mNavigator == navigator) {
            return;
        }
        if (mNavigator != null) {
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = navigator;
        removeAllViews();
        if (mNavigator instanceof View) {
            addView((View) mNavigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mNavigator.onAttachToMagicIndicator();
        }
    }

    public void bind(ViewPager viewPager) {
        ViewPagerHelper.bind(this, viewPager);
    }

    public void bind(ViewPager2 viewPager) {
        ViewPagerHelper.bind(this, viewPager);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public int getPosition() {
        return mPosition;
    }

    /** Stops following the pager that bind(ViewPager2) attached. */
    public void unbind(ViewPager2 viewPager) {
        if (viewPager != null && pager2Callback != null) {
            viewPager.unregisterOnPageChangeCallback(pager2Callback);
        }
        pager2Callback = null;
    }

    /** Drops the navigator and its views, so nothing of the host stays referenced. */
    public void clear() {
        setNavigator(null);
        removeAllViews();
    }

    public void onPageSelected(int position) {
        mPosition = position;
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }
}
