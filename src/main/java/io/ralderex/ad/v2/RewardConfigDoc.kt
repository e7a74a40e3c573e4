/*
 * Serializable reward settings: ad unit, show rate, reward type (noad or diamonds) and amount;
 * RewardConfigMap groups lists of them by string key.
 */
package io.ralderex.ad.v2

import java.io.Serializable

typealias RewardConfigMap = MutableMap<String, MutableList<RewardConfigDoc>>?

class RewardConfigDoc : Serializable {
    var adUnit: String = ""
    var showRate: Int = 0
    var rewardType = rewardNoAd
    var amount: Int = 0

    companion object {
        const val rewardNoAd = "noad"
        const val rewardDiamonds = "diamonds"
    }
}
