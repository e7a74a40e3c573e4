package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MarqueeView's SimpleMF (com.gongwen:marqueelibrary), which the registry does not
 * serve: the items of a {@link SimpleMarqueeView}, one line of text each.
 */
public class SimpleMF<E extends CharSequence> {

    private final Context context;
    private final List<E> data = new ArrayList<>();
    private SimpleMarqueeView view;

    public SimpleMF(Context context) {
        this.context = context;
    }

    /** Replaces the items; a marquee showing this factory is refilled. */
    public void setData(List<E> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        if (view != null) {
            view.refill();
        }
    }

    public List<E> getData() {
        return Collections.unmodifiableList(data);
    }

    void attach(SimpleMarqueeView marqueeView) {
        view = marqueeView;
    }

    /** One TextView per item, styled by the marquee view. */
    List<TextView> createViews(SimpleMarqueeView marqueeView) {
        List<TextView> views = new ArrayList<>();
        for (E item : data) {
            TextView tv = new TextView(context);
            tv.setText(item);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            marqueeView.style(tv);
            views.add(tv);
        }
        return views;
    }
}
