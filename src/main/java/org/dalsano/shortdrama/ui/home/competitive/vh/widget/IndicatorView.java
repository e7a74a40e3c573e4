/*
 * Horizontal or vertical LinearLayout that makes addViewInLayout callable from outside, so
 * children can be added during a layout pass without requesting another layout.
 */
package org.dalsano.shortdrama.ui.home.competitive.vh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class IndicatorView extends LinearLayout{
    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Appends at the end: the index passed is the current child count.
     */
    public void addViewInLayout(View child, ViewGroup.LayoutParams params) {
        addViewInLayout(child, getChildCount(), params);
    }

    @Override
    public final boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        return super.addViewInLayout(child, index, params);
    }
}
