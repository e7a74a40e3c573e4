package io.ralderex.ad.v2

/**
 * Listener of the interstitial ad ([XFInterAdV2]): loaded and ready, shown, closed (also after a
 * failed show).
 */
interface InterAdCallBack {
    fun onInterAdReady()

    fun onInterAdShow()

    fun onInterAdClose()
}
