/*
 * Shows the rewarded ad for one id on the core's activity and routes the reward to
 * JsRewardSuccessCallback. If the ad is not ready, it shows an expired-data toast instead.
 */
package org.dalsano.core.web

import io.ralderex.ad.v2.AdManager

import kotlin.Unit

import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class JSCoreJsOpenRewardAdClosure(
    private val adId: String,
    private val core: JSCore,
) : () -> Unit {
    override fun invoke() {
            if (AdManager.rewardAdReady(adId)) {
                core.wr?.get()?.let { activity ->
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        AdManager.showRewardAd(
                            activity,
                            adId,
                            JsRewardSuccessCallback(core, activity),
                        )
                    }
                }
            } else {
                ToastHelper.showToast(appStr(R.string.reward_ad_data_expired))
            }
        }
}
