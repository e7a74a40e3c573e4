/*
 * Keeps a HorizontalScrollView's horizontal drags from being taken by its ancestors and lets
 * vertical drags go to its direct parent. It records the down point, blocks interception up the
 * ancestor chain and then decides on each move from the horizontal and vertical distance. It also
 * disables SwipeRefreshLayout ancestors during horizontal drags and re-enables them on UP or
 * CANCEL.
 */
package org.dalsano.core.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Horizontal滚动条.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    /**
     * 记录按下的位置.(用于防止左右滑动出现上下滚动)。
     */
    private float  startX              = 0;
    private float  startY              = 0;
    /**
     * When true, SwipeRefreshLayout ancestors are never disabled or re-enabled by this view's
     * touch handling.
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

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        try {
            //1.获取父容器
            ViewParent parent = this.getParent();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:{
                    startX = ev.getX();
                    startY = ev.getY();
                    //循环让所有父容器都不要拦截当前View的事件.
                    while (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                        parent = parent.getParent();
                    }
                }break;
                case MotionEvent.ACTION_MOVE:{
                    //2.1 获取手指当前坐标
                    float endX = ev.getX();
                    float endY = ev.getY();
                    float disX = endX - startX;
                    float disY = endY - startY;

                    //3.判断移动
                    if (Math.abs(disX) > Math.abs(disY)) {//1.左右.
                        //左右滑动：关闭下拉刷新，并根据滚动位置决定是否禁止父容器拦截事件.
                        if (disX > 0) {
                            //已滚动时禁止父容器拦截，滚到最左边时让父容器享有事件
                            while (parent != null) {
                                if (parent instanceof SwipeRefreshLayout && !swipeRefreshEnabledLock) {
                                    ((SwipeRefreshLayout) parent).setEnabled(false);
                                }
                                // A rightward drag at scrollX 0 is already at the left edge, so
                                // false lets ancestors take it; at scrollX 40 it passes true and
                                // keeps the gesture here.
                                parent.requestDisallowInterceptTouchEvent(getScrollX() > 0);
                                parent = parent.getParent();
                            }
                        } else {
                            //循环让所有父容器都不要拦截当前View的事件
                            while (parent != null) {
                                if (parent instanceof SwipeRefreshLayout && !swipeRefreshEnabledLock) {
                                    ((SwipeRefreshLayout) parent).setEnabled(false);
                                }
                                parent.requestDisallowInterceptTouchEvent(true);
                                parent = parent.getParent();
                            }
                        }
                    } else {
                        //上下滑动：允许父容器拦截事件.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:{
                    //循环让所有父容器享有事件
                    while (parent != null) {
                        // Re-enables every SwipeRefreshLayout ancestor whatever its prior state,
                        // unless the lock is set.
                        if (parent instanceof SwipeRefreshLayout && !swipeRefreshEnabledLock) {
                            ((SwipeRefreshLayout) parent).setEnabled(true);
                        }
                        parent.requestDisallowInterceptTouchEvent(false);
                        parent = parent.getParent();
                    }
                }break;
                default:break;
            }
        } catch (Exception ignored) {}

        // Kept outside the try so the scroll view always receives the event, even if the
        // coordination above threw.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置下拉刷新禁止锁.
     * @param swipeRefreshEnabledLock 上锁.
     */
    public void setSwipeRefreshEnabledLock(boolean swipeRefreshEnabledLock) {
        // Takes effect from the next touch event handled.
        this.swipeRefreshEnabledLock = swipeRefreshEnabledLock;
    }
}
