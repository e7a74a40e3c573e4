/*
 * Handles a rewarded-ad success: it updates the activity's reward state, logs the event, credits
 * free-episode tickets in app settings, broadcasts a user-info update, then shows a reward success
 * dialog. Both dialog callbacks close dialogs, start or cancel the unlock animator depending on
 * rewardLoaded, and call reloadAfterPay, with true from the first and false from the second.
 */
package org.dalsano.player

import com.google.android.gms.ads.rewarded.RewardItem
import com.jeremyliao.liveeventbus.LiveEventBus
import io.ralderex.ad.v2.RewardConfigDoc
import io.ralderex.ad.v2.RewardSuccessCallback
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AppSettings
import org.dalsano.core.fire.UEvt
import kotlin.math.max

class DramaPlayerActivityShowRewardAdShowRewardSuccessClosure1x1(private val activity: DramaPlayerActivity) : RewardSuccessCallback {
    override fun onRewardSuccess(
        doc: RewardConfigDoc,
        adId: String,
        rewardItem: RewardItem
    ) {
        activity.updateRewardHelperOnAdRewardSuccess()
        UEvt.loadAd("evt_reward_success", adId)
        // Without a binding, the ad event is still logged, but no tickets are credited and no
        // dialog shows.
        val vBinding = activity.binding ?: return
        // At least one ticket is credited: an amount of 0 or less becomes 1, while an amount of 3
        // stays 3.
        val ticketCount = max(1, rewardItem.amount)
        AppSettings.instance.freeEpisodeCount += ticketCount
        LiveEventBus.get<Int>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString()).post(0)
        val userTicketTotal = AppSettings.instance.freeEpisodeCount
        // Cost of the current episode: it falls back to 1 when the episode or its consume value is
        // null, and is floored at 1.
        val usedTicketCount =
            max(1, vBinding.videoPlayer.playVideoModel?.episodeItem?.consume ?: 1)
        activity.showDramaRewardSuccessDialog(
            ticketCount,
            userTicketTotal,
            usedTicketCount,
            true,
            {
                // runCatching keeps a failure in closing dialogs or in the animator from skipping
                // reloadAfterPay below.
                kotlin.runCatching {
                    activity.closeDialogs()
                    if (activity.rewardLoaded) {
                        activity.unlockTicketsAnimator?.start()
                    } else {
                        activity.unlockTicketsAnimator?.cancel()
                    }
                }
                activity.reloadAfterPay(true)
            },
            {
                // Same steps as above, but dialogs close after the animator step.
                kotlin.runCatching {
                    if (activity.rewardLoaded) {
                        activity.unlockTicketsAnimator?.start()
                    } else {
                        activity.unlockTicketsAnimator?.cancel()
                    }
                    activity.closeDialogs()
                }
                activity.reloadAfterPay(false)
            },
        )
    }
}
