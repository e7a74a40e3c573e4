/*
 * Receives the ad SDK's reward notification and moves the crediting work onto the UI thread
 * through RewardGrantCall.
 */
package org.dalsano.core.web

import com.google.android.gms.ads.rewarded.RewardItem

import io.ralderex.ad.v2.RewardConfigDoc
import io.ralderex.ad.v2.RewardSuccessCallback

import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.extension.runOnUI

class JsRewardSuccessCallback(
    private val core: JSCore,
    private val activity: LegdoBaseActivity<*, *>,
) : RewardSuccessCallback {
    override fun onRewardSuccess(
        adDoc: RewardConfigDoc,
        adId: String,
        item: RewardItem
    ) {
        // The activity given at ad-show time is forwarded so the result dialog appears on it.
        runOnUI(RewardGrantCall(item, adDoc, core, activity))
    }
}
