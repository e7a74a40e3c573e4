/*
 * Callbacks reporting reward readiness, failure, and load failure with an integer code.
 */
package io.ralderex.ad.v2

interface RewardAdCallback {
    fun onRewardReady()

    fun onRewardFailed()

    fun onRewardLoadFailed(code: Int)
}
