package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for coverflow's CoverFlow (me.crosswall.lib:coverflow), which the registry does not serve:
 * gives a ViewPager a page margin and a page transformer under which the pages beside the centre one
 * shrink (by up to scale), turn about the Y axis (by up to rotationY degrees) and move by spaceSize
 * pixels towards the centre.
 */
public final class CoverFlow {

    private final ViewPager viewPager;
    private final float scaleValue;
    private final float pagerMargin;
    private final float spaceSize;
    private final float rotationY;

    private CoverFlow(Builder builder) {
        if (builder.viewPager == null) {
            throw new IllegalArgumentException("CoverFlow needs a ViewPager (Builder.with)");
        }
        viewPager = builder.viewPager;
        scaleValue = builder.scaleValue;
        pagerMargin = builder.pagerMargin;
        spaceSize = builder.spaceSize;
        rotationY = builder.rotationY;
        viewPager.setPageMargin((int) pagerMargin);
        viewPager.setPageTransformer(false, this::transform);
    }

    private void transform(View page, float position) {
        // position is 0 for the centred page, -1/1 for the pages one step to the left/right.
        float p = Math.max(-1f, Math.min(1f, position));
        float scale = 1f - scaleValue * Math.abs(p);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-p * spaceSize);
        page.setRotationY(-p * rotationY);
    }

    public static final class Builder {
        private ViewPager viewPager;
        private float scaleValue;
        private float pagerMargin;
        private float spaceSize;
        private float rotationY;

        public Builder with(ViewPager pager) {
            viewPager = pager;
            return this;
        }

        public Builder scale(float scale) {
            scaleValue = scale;
            return this;
        }

        public Builder pagerMargin(float margin) {
            pagerMargin = margin;
            return this;
        }

        public Builder spaceSize(float size) {
            spaceSize = size;
            return this;
        }

        public Builder rotationY(float degrees) {
            rotationY = degrees;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
