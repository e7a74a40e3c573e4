package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the registry does not serve.
 * A banner size in dp.
 */
public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * An anchored adaptive banner of the given width: about a sixth of the width, kept between 50
     * and 90 dp in portrait and between 32 and 50 dp in landscape.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int height = Math.round(width / 6.4f);
        height = landscape ? Math.max(32, Math.min(50, height)) : Math.max(50, Math.min(90, height));
        return new AdSize(width, height);
    }
}
