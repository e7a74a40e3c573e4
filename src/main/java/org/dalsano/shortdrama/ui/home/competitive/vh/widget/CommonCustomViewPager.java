/*
 * ViewPager that shares touch gestures with its ancestors, including any SwipeRefreshLayout. On
 * DOWN it asks every ancestor not to intercept and records the start point. A mostly horizontal
 * MOVE keeps the gesture and disables refresh, unless the first page is dragged right or the last
 * page is dragged left; mostly vertical moves follow slideUpDown. UP or CANCEL releases the
 * ancestors and re-enables refresh. slideSwitch, readable from XML, turns off both this
 * coordination and paging itself.
 */
package org.dalsano.shortdrama.ui.home.competitive.vh.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.quavitix.app.R;

public class CommonCustomViewPager extends ViewPager {
    /**
     * Position at DOWN; every MOVE measures its distance from this point, not from the previous
     * event.
     */
    private float startX;
    private float startY;
    /**
     * 是否允许viewpager滑动
     */
    private boolean slideSwitch = true;
    /**
     * 是否允许父容器可以上下滑动,如果允许，那么viewpager在y上移动的时候，就会交给父容器，而x则会自己消费
     */
    private boolean slideUpDown = true;
    /**
     * 刷新lock;
     */
    private boolean swipeRefreshEnabledLock = false;

    public CommonCustomViewPager(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CommonCustomViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (null != attrs) {
            TypedArray a = null;
            try {
                // Both attributes default to true when absent, matching the field initializers.
                a = context.obtainStyledAttributes(attrs, R.styleable.CommonCustomViewPager);
                slideSwitch = a.getBoolean(R.styleable.CommonCustomViewPager_slideSwitch, true);
                slideUpDown = a.getBoolean(R.styleable.CommonCustomViewPager_slideUpDown, true);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Recycled in finally, so the TypedArray is returned even if reading an attribute
                // throws.
                if (null != a) {
                    a.recycle();
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Any exception thrown while handling the event makes this method report the event as
        // unhandled instead of propagating.
        try {
            if (slideSwitch) {
                ViewParent parent = getParent();
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //请求父容器不拦截
                        while (null != parent) {
                            parent.requestDisallowInterceptTouchEvent(true);
                            parent = parent.getParent();
                        }
                        startX = ev.getX();
                        startY = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endX = ev.getX();
                        float endY = ev.getY();
                        //本次滑动x方向的距离
                        float distanceX = endX - startX;
                        //本次滑动y方向的距离
                        float distanceY = endY - startY;
                        // Horizontal wins only when strictly larger; a tie such as dx=5, dy=-5
                        // takes the vertical branch.
                        if (Math.abs(distanceX) > Math.abs(distanceY)) {
                            // Example: on page 0 with start x=100 and current x=160, dx=+60 > 0,
                            // so ancestors may take the swipe.
                            if (getCurrentItem() == 0 && distanceX > 0) {
                                //如果是第一个，向右滑动的时候，父容器可以处理
                                while (null != parent) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                    parent = parent.getParent();
                                }
                                // Leaves the switch, skipping the refresh-disabling walk below.
                                break;
                            }
                            // getCount() - 1 is the last index. With a single page both edge
                            // checks match, and the first-page check handles rightward drags.
                            if (getCurrentItem() == getAdapter().getCount() - 1 && distanceX < 0) {
                                //如果是最后一个，向左滑动的时候，父容器可以处理
                                while (null != parent) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                    parent = parent.getParent();
                                }
                                break;
                            }
                            //如果是中间项，并且x方向滑动了，那么禁止刷新
                            while (null != parent) {
                                // Refresh is disabled only while unlocked, so a lock set through
                                // setSwipeRefreshEnabledLock leaves the layout's enabled state
                                // alone.
                                if (parent instanceof SwipeRefreshLayout) {
                                    if (!swipeRefreshEnabledLock) {
                                        ((SwipeRefreshLayout) parent).setEnabled(false);
                                    }
                                }
                                parent.requestDisallowInterceptTouchEvent(true);
                                parent = parent.getParent();
                            }
                        } else {
                            // Only the direct parent is affected on vertical moves; slideUpDown
                            // true lets it intercept.
                            getParent().requestDisallowInterceptTouchEvent(!slideUpDown);
                        }
                        break;
                    // UP and CANCEL share cleanup, so an interrupted gesture still re-enables
                    // refresh and lets ancestors intercept again.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        while (null != parent) {
                            if (parent instanceof SwipeRefreshLayout) {
                                if (!swipeRefreshEnabledLock) {
                                    ((SwipeRefreshLayout) parent).setEnabled(true);
                                }
                            }
                            parent.requestDisallowInterceptTouchEvent(false);
                            parent = parent.getParent();
                        }
                        break;
                    default:
                         break;
                }
            }
            // Reached after the bookkeeping, and also when slideSwitch is false, so child views
            // still receive events.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When sliding is off this returns false, so the pager never steals touches from its
        // children.
        if (slideSwitch) {
            return super.onInterceptTouchEvent(event);
        }
        return slideSwitch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while sliding is off means drags never move between pages.
        if (slideSwitch) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * 设置刷新控件的锁定状态
     *
     * @param swipeRefreshEnabledLock
     */
    public void setSwipeRefreshEnabledLock(boolean swipeRefreshEnabledLock) {
        // When true, code elsewhere owns the SwipeRefreshLayout's enabled state, and this view
        // only changes interception.
        this.swipeRefreshEnabledLock = swipeRefreshEnabledLock;
    }
}
