/*
 * Horizontal scroll view that shares touch gestures with its ancestors and any SwipeRefreshLayout.
 * DOWN claims the gesture from every ancestor and records the start point. A mostly horizontal
 * MOVE disables refresh and keeps the gesture, except that a rightward drag at the left edge
 * (scrollX 0) lets ancestors intercept. Mostly vertical moves let the parent intercept. UP or
 * CANCEL releases every ancestor and re-enables refresh.
 */
package org.dalsano.shortdrama.ui.home.competitive.vh.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    /**
     * Position at DOWN; each MOVE measures its distance from here for the whole gesture.
     */
    private float startX;
    private float startY;

    /**
     * 刷新lock;
     */
    private boolean swipeRefreshEnabledLock = false;
    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Exceptions in the bookkeeping are swallowed, and the event still reaches the superclass
        // below.
        try {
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
                    // Ties such as dx=-8, dy=8 count as vertical.
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        // Example: with scrollX=0 and dx=+30, ancestors are allowed to intercept.
                        // With scrollX=120, this view keeps the drag and scrolls back.
                        if (distanceX > 0) {
                            //向右滑动(x增长)
                            while (null != parent) {
                                // Refresh is turned off for each SwipeRefreshLayout ancestor
                                // unless the lock is set.
                                if (parent instanceof SwipeRefreshLayout) {
                                    if (!swipeRefreshEnabledLock) {
                                        ((SwipeRefreshLayout) parent).setEnabled(false);
                                    }
                                }
                                //view自身还能向右滑的时候自己消费，否则交给父容器去滑动
                                parent.requestDisallowInterceptTouchEvent(getScrollX() > 0);
                                parent = parent.getParent();
                            }
                        } else {
                            //向左滑动(x减小)
                            while (null != parent) {
                                if (parent instanceof SwipeRefreshLayout) {
                                    if (!swipeRefreshEnabledLock) {
                                        ((SwipeRefreshLayout) parent).setEnabled(false);
                                    }
                                }
                                // Leftward drags always claim the gesture, even when the content
                                // is already at its right end.
                                parent.requestDisallowInterceptTouchEvent(true);
                                parent = parent.getParent();
                            }
                        }
                    } else {
                        // Vertical movement lets the parent intercept, for example so an outer
                        // vertical list can scroll.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                // Shared cleanup, so cancelled gestures also restore refresh and interception.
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
        } catch (Exception e) {

        }
        // Always dispatched, even after a caught exception, so the scrolling itself keeps working.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Plain delegation; interception follows the superclass rules, and parents are coordinated
        // in dispatchTouchEvent.
        return super.onInterceptTouchEvent(event);
    }
    /**
     * 设置刷新控件的锁定状态
     * @param swipeRefreshEnabledLock
     */
    public void setSwipeRefreshEnabledLock(boolean swipeRefreshEnabledLock) {
        // When true, the SwipeRefreshLayout's enabled state is left to other code, and only
        // interception changes.
        this.swipeRefreshEnabledLock = swipeRefreshEnabledLock;
    }
}
