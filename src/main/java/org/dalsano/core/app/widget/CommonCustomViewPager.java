/*
 * Keeps a ViewPager's horizontal paging from being taken over by its ancestor views, while still
 * letting the ancestors handle the gesture at the edge pages. On ACTION_DOWN it records the touch
 * point and tells every ancestor not to intercept. On each ACTION_MOVE it compares the horizontal
 * and vertical distance from that point and decides whether the ancestors may intercept. On
 * ACTION_UP or ACTION_CANCEL it releases them again. The slideSwitch and slideUpDown attributes,
 * read once at construction, turn this coordination off and choose what happens on vertical drags.
 */
package org.dalsano.core.app.widget;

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
     * 记录按下的位置.(用于防止左右滑动出现上下滚动)。
     */
    private float  startX              = 0;
    /**
     * Paired with startX; both are set only on ACTION_DOWN, so every move is measured from the
     * down point, not from the previous move.
     */
    private float  startY              = 0;
    /**
     * When false, dispatchTouchEvent skips all parent coordination and onInterceptTouchEvent
     * returns false, so the pager never starts paging on its own; defaults to true unless XML
     * overrides it.
     */
    private boolean slideSwitch          = true;
    /**
     * Passed as-is to the direct parent on mostly vertical moves: true keeps the parent from
     * intercepting, false lets it scroll vertically.
     */
    private boolean slideUpDown          = true;
    /**
     * When true, SwipeRefreshLayout ancestors are left untouched both when a move disables them
     * and when UP or CANCEL re-enables them.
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

    /**
     * Attributes are read only when the view is inflated from XML; the one-argument constructor
     * passes null, so both flags keep their true defaults.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                // 读取属性.
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonCustomViewPager);

                slideSwitch = typedArray.getBoolean(R.styleable.CommonCustomViewPager_slideSwitch, true);
                slideUpDown = typedArray.getBoolean(R.styleable.CommonCustomViewPager_slideUpDown, true);
            } catch (Exception ignored) {
            } finally {
                // Recycled in finally so the array is released even when reading throws; the null
                // check covers a failure in obtainStyledAttributes itself.
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        boolean b = false;
        try {
            if (slideSwitch) {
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
                            //左右滑动：滑到边界时允许父容器拦截事件，否则禁止父容器拦截事件.
                            if (getCurrentItem() == 0 && disX > 0) {//查看第一个，并且往右滑动.
                                //循环让所有父容器享有事件
                                while (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                    parent = parent.getParent();
                                }
                            } else if (getCurrentItem() == getAdapter().getCount() - 1 && disX < 0) { //查看最后一个并且往左滑动.
                                //循环让所有父容器享有事件
                                while (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                    parent = parent.getParent();
                                }
                            } else {//查看中间部分.
                                //循环让所有父容器都不要拦截当前View的事件，并关闭下拉刷新.
                                while (parent != null) {
                                    // Pull-to-refresh is switched off while paging between middle
                                    // pages, so slight vertical drift during a swipe cannot start
                                    // a refresh.
                                    if (parent instanceof SwipeRefreshLayout && !swipeRefreshEnabledLock) {
                                        ((SwipeRefreshLayout)parent).setEnabled(false);
                                    }
                                    parent.requestDisallowInterceptTouchEvent(true);
                                    parent = parent.getParent();
                                }
                            }
                        } else {                    //2.上下
                            //上下滑动：由slideUpDown决定是否禁止父容器拦截事件.
                            getParent().requestDisallowInterceptTouchEvent(slideUpDown);
                        }
                    }break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:{
                        //循环让所有父容器享有事件
                        while (parent != null) {
                            // Sets every SwipeRefreshLayout ancestor enabled, whatever its state
                            // before the gesture, unless the lock is set.
                            if (parent instanceof SwipeRefreshLayout && !swipeRefreshEnabledLock) {
                                ((SwipeRefreshLayout)parent).setEnabled(true);
                            }
                            parent.requestDisallowInterceptTouchEvent(false);
                            parent = parent.getParent();
                        }
                    }break;
                    default:break;
                }
            }
            // Runs after the parent coordination so ViewPager still handles the event; if anything
            // above throws, the method returns false.
            b = super.dispatchTouchEvent(ev);
        } catch (Exception ignored){
        }

        return b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so when slideSwitch is false the ViewPager's own interception logic is
        // never consulted.
        return slideSwitch && super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置下拉刷新禁止锁.
     * @param swipeRefreshEnabledLock 上锁.
     */
    public void setSwipeRefreshEnabledLock(boolean swipeRefreshEnabledLock) {
        this.swipeRefreshEnabledLock = swipeRefreshEnabledLock;
    }
}
