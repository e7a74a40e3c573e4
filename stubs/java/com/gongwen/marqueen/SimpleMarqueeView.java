package com.gongwen.marqueen;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Stand-in for MarqueeView's SimpleMarqueeView (com.gongwen:marqueelibrary), which the registry does
 * not serve: a ViewFlipper that scrolls its lines of text upward one after another (every 3 s once
 * startFlipping() is called). A tap reports the line showing to the item listener, or goes to the
 * empty listener when there are no lines. The app-namespace attributes smvTextColor and smvTextSize
 * are read by name when the app's res declares them.
 */
public class SimpleMarqueeView extends ViewFlipper {

    /** Told which line was tapped. */
    public interface OnItemClickListener {
        void onItemClickListener(View view, Object data, int position);
    }

    private SimpleMF<? extends CharSequence> factory;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener emptyClickListener;
    private Integer textColor;
    private float textSizePx = -1f;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
        setFlipInterval(3000);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(400);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(400);
        setInAnimation(in);
        setOutAnimation(out);
        super.setOnClickListener(v -> onTap());
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        int colorAttr = context.getResources().getIdentifier("smvTextColor", "attr", context.getPackageName());
        int sizeAttr = context.getResources().getIdentifier("smvTextSize", "attr", context.getPackageName());
        if (colorAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{colorAttr});
            if (a.hasValue(0)) {
                textColor = a.getColor(0, 0);
            }
            a.recycle();
        }
        if (sizeAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{sizeAttr});
            textSizePx = a.getDimension(0, -1f);
            a.recycle();
        }
    }

    public void setMarqueeFactory(SimpleMF<? extends CharSequence> marqueeFactory) {
        factory = marqueeFactory;
        marqueeFactory.attach(this);
        refill();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setEmptyOnClickListener(View.OnClickListener listener) {
        emptyClickListener = listener;
    }

    void refill() {
        removeAllViews();
        if (factory == null) {
            return;
        }
        List<TextView> views = factory.createViews(this);
        for (TextView tv : views) {
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    void style(TextView tv) {
        if (textColor != null) {
            tv.setTextColor(textColor);
        }
        if (textSizePx > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
    }

    private void onTap() {
        int count = factory == null ? 0 : factory.getData().size();
        if (count == 0 || getChildCount() == 0) {
            if (emptyClickListener != null) {
                emptyClickListener.onClick(this);
            }
            return;
        }
        if (itemClickListener != null) {
            int position = getDisplayedChild();
            itemClickListener.onItemClickListener(getCurrentView(), factory.getData().get(position), position);
        }
    }
}
