/*
 * Callback that receives the reward config, an ad id and the earned RewardItem.
 */
package io.ralderex.ad.v2

import com.google.android.gms.ads.rewarded.RewardItem

interface RewardSuccessCallback {
    fun onRewardSuccess(adDoc: RewardConfigDoc, adId: String, item: RewardItem)
}
