package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for coverflow's PagerContainer (me.crosswall.lib:coverflow), which the registry does not
 * serve: a FrameLayout around a ViewPager that is narrower than itself, so the neighbouring pages
 * show at the sides. It does not clip its children, passes touches on the sides on to the pager
 * (shifted into the pager's coordinates) and redraws while the pager scrolls.
 */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager pager;
    private final Point center = new Point();
    private final Point initialTouch = new Point();
    private boolean needsRedraw;
    private boolean overlapEnabled;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        // Needed so the pages outside the pager's bounds get drawn on older platforms too.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Lets the pages overlap: the pager and its pages no longer clip, so the page drawn last (the
     * pager's drawing order decides which) covers its neighbours' edges.
     */
    public void setOverlapEnabled(boolean enabled) {
        overlapEnabled = enabled;
        if (pager != null) {
            pager.setClipChildren(!enabled);
            pager.setClipToPadding(!enabled);
        }
    }

    /** The ViewPager child (the first one found), or null while there is none. */
    public ViewPager getViewPager() {
        return pager;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (pager == null) {
            ViewPager found = findPager(child);
            if (found != null) {
                pager = found;
                pager.setClipChildren(false);
                pager.setClipToPadding(!overlapEnabled);
                pager.addOnPageChangeListener(this);
            }
        }
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center.x = w / 2;
        center.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pager == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialTouch.x = (int) ev.getX();
                initialTouch.y = (int) ev.getY();
                ev.offsetLocation(center.x - initialTouch.x, center.y - initialTouch.y);
                break;
            default:
                ev.offsetLocation(center.x - initialTouch.x, center.y - initialTouch.y);
                break;
        }
        return pager.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (needsRedraw) {
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        needsRedraw = state != ViewPager.SCROLL_STATE_IDLE;
    }
}
