package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the registry does not serve.
 * The AdMob adapter class, named when a request carries AdMob extras (e.g. "collapsible").
 */
public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
