package io.ralderex.ad.v2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Listener of a [FeedTemplateAdView]: its native ad loaded, failed to load, or took the user out
 * of the app after a click.
 */
interface FeedAdCallback {
    fun onFeedAdDataLoaded(ad: NativeAd)

    fun onFeedAdDataFailed(error: LoadAdError)

    fun onFeedAdLeftApplication()
}
