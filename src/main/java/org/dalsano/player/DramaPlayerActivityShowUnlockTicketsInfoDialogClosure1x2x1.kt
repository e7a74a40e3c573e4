/*
 * Handles a rewarded-ad success by logging an event, adding tickets to the stored free-episode
 * count, broadcasting a user-info update and opening the reward dialog with the new balance and
 * the current episode's cost. Both dialog callbacks start or cancel the activity's unlock-tickets
 * animator depending on rewardLoaded and close dialogs. They differ in order, and in whether the
 * animator step sits inside runCatching.
 */
package org.dalsano.player

import com.google.android.gms.ads.rewarded.RewardItem
import com.jeremyliao.liveeventbus.LiveEventBus
import io.ralderex.ad.v2.RewardConfigDoc
import io.ralderex.ad.v2.RewardSuccessCallback
import kotlin.math.max
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.AppSettings
import org.dalsano.core.fire.UEvt

// Grants free episodes for a watched rewarded ad and shows the reward success dialog.
class DramaPlayerActivityShowUnlockTicketsInfoDialogClosure1x2x1(
    private val activity: DramaPlayerActivity
) : RewardSuccessCallback {

    override fun onRewardSuccess(
        doc: RewardConfigDoc,
        adId: String,
        rewardItem: RewardItem
    ) {
        activity.updateRewardHelperOnAdRewardSuccess()
        UEvt.loadAd("evt_reward_success", adId)
        // A zero or negative reward amount still grants one ticket, e.g. amount 0 gives
        // rewardCount 1.
        val rewardCount = max(1, rewardItem.amount)
        AppSettings.instance.apply { freeEpisodeCount += rewardCount }
        LiveEventBus.get<Int>(APPMSG.MSG_UI_USER_INFO_UPDATED.toString()).post(0)

        // Read after the increment, so the dialog shows the updated balance.
        val ticketsNum = AppSettings.instance.freeEpisodeCount
        val consume = activity.binding?.videoPlayer
            ?.playVideoModel?.episodeItem?.consume ?: 1
        // The episode cost falls back to 1 when the binding, model or episode is null, and is
        // clamped to at least 1.
        activity.showDramaRewardSuccessDialog(
            rewardCount,
            ticketsNum,
            max(1, consume),
            false,
            {
                if (activity.rewardLoaded) {
                    activity.unlockTicketsAnimator?.start()
                } else {
                    activity.unlockTicketsAnimator?.cancel()
                }
                runCatching { activity.closeDialogs() }
            },
            {
                runCatching {
                    activity.closeDialogs()
                    if (activity.rewardLoaded) {
                        activity.unlockTicketsAnimator?.start()
                    } else {
                        activity.unlockTicketsAnimator?.cancel()
                    }
                }
            }
        )
    }
}
