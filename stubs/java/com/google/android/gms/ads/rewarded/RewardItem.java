package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the registry does not serve.
 * The reward a rewarded ad grants.
 */
public interface RewardItem {

    int getAmount();

    String getType();
}
