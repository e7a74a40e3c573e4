/*
 * Holds constant ad unit ID strings, one per ad format, such as native, interstitial, rewarded,
 * banner and splash, all under one publisher prefix.
 */
package io.ralderex.ad.v2

object AdMobTest {
    const val native_ad = "ca-app-pub-3940256099942544/2247696110"
    const val native_video_ad = "ca-app-pub-3940256099942544/1044960115"
    const val inter_ad = "ca-app-pub-3940256099942544/1033173712"
    const val inter_reward_ad = "ca-app-pub-3940256099942544/5354046379"
    const val reward_ad = "ca-app-pub-3940256099942544/5224354917"
    const val fixed_banner = "ca-app-pub-3940256099942544/6300978111"
    const val adaptive_banner = "ca-app-pub-3940256099942544/9214589741"
    const val splash_ad_id = "ca-app-pub-3940256099942544/9257395921"
}
