package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the registry does not serve.
 * Told what a shown ad earned; as the stand-in shows no ad, never called.
 */
public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
