/*
 * Handles taps and closes on the floating reward-ad view in the reader. When ads are not
 * force-hidden, a tap calls doReadPause, clears and hides the ad container, and then tries to show
 * the activity's rewarded ad, passing the activity as both host and listener. If the ad is not
 * loaded or showReward returns false, it calls loadAdNow and shows the expired-data toast. A close
 * only hides the container.
 */
package org.dalsano.shortdrama.reader.ui

import io.ralderex.ad.v2.AdHelper

import org.quavitix.app.databinding.LabReadingActBookReadBinding
import org.dalsano.core.app.widget.FloatAd
import org.dalsano.core.app.widget.FloatAdView
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone

class ReadBookBaseActivityShowFloatAdForRewardReadyClosure(
    private val binding: LabReadingActBookReadBinding,
    private val activity: ReadBookBaseActivity
) : FloatAdView.FloatAdListener {

    override fun onClick(data: FloatAd?) {
        if (!AdHelper.isForceHideAd()) {
            val reward = activity.rewardAd
            // With no rewarded ad on the activity, the container is hidden but not cleared,
            // reading is not paused, and only the toast is shown.
            if (reward != null) {
                activity.doReadPause()
                binding.readerLlAd.clear()
                binding.readerLlAd.gone()
                // A failed show is handled the same way as an ad that has not loaded: both request
                // a new load and show the same toast.
                if (reward.isLoaded) {
                    if (!reward.showReward(activity, activity)) {
                        reward.loadAdNow()
                        ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
                    }
                } else {
                    reward.loadAdNow()
                    ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
                }
            } else {
                binding.readerLlAd.gone()
                ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
            }
        } else if (!AdHelper.isForceHideAd()) {
            val interstitial = activity.interReward
            if (interstitial != null) {
                binding.readerLlAd.clear()
                binding.readerLlAd.gone()
                if (interstitial.isLoaded()) {
                    activity.doReadPause()
                    if (!interstitial.showReward(activity, activity)) {
                        interstitial.loadAdNow()
                        ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
                    }
                } else {
                    interstitial.loadAdNow()
                    ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
                }
            } else {
                ToastHelper.showToast(appStr(org.quavitix.app.R.string.reward_ad_data_expired))
            }
        }
    }

    /**
     * Only hides the container, so its contents and the activity's ad objects stay as they are.
     */
    override fun onClose(data: FloatAd?) {
        binding.readerLlAd.gone()
    }
}
