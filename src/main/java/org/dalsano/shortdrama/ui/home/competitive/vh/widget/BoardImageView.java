/*
 * Image view for ranking-list pictures that shows a placeholder until real content is set. init
 * remembers the scale type chosen at construction, or FIT_XY if there is none. applyCornerStyle
 * shows the launcher icon with CENTER_INSIDE over a background picked by corner. The bitmap and
 * drawable setters restore the remembered scale type before delegating, so loaded images are not
 * left centered like the placeholder.
 */
package org.dalsano.shortdrama.ui.home.competitive.vh.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import org.quavitix.app.R;

/**
 * 榜单图片
 */
public class BoardImageView extends AppCompatImageView {
    private ScaleType scaleType;

    public BoardImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public BoardImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoardImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        scaleType = getScaleType();
        if (scaleType == null) {
            scaleType = ScaleType.FIT_XY;
        }
    }

    /**
     * Shorthand for applyCornerStyle with Corner.ALL.
     */
    public void setImageDefault(boolean isHorizontal) {
        applyCornerStyle(isHorizontal, Corner.ALL);
    }

    /**
     * @param corner       图片样式
     */
    public void applyCornerStyle(boolean isHorizontal, Corner corner) {
        // TOP picks one background; any other value, including null, picks the default background.
        if (corner == Corner.TOP) {
            setBackgroundResource(R.drawable.quavitix_bg_earn_big_img);
        } else {
            setBackgroundResource(R.drawable.quavitix_bg_default_img);
        }
        setImageResource(R.mipmap.ic_launcher);
        // CENTER_INSIDE keeps the icon centered and never scales it up; the overridden setters
        // below undo this for real images.
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Switches back from the placeholder's CENTER_INSIDE to the scale type remembered in init.
        setScaleType(scaleType);
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // scaleType is still null if this runs from the superclass constructor, because init only
        // runs after it returns. The check skips restoring the scale type in that case.
        if (scaleType != null) {
            setScaleType(scaleType);
        }
        super.setImageDrawable(drawable);
    }

    public enum Corner {
        /**
         * top
         */
        TOP,
        /**
         * all
         */
        ALL,
    }
}
