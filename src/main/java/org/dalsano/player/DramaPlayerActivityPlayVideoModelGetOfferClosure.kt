/*
 * Runs after a reward is earned: unlocks every unlock offer through DramaPlayerHelper, stores the
 * free episode count and shows a top reward dialog whose message is built from HTML.
 */
package org.dalsano.player

import android.text.Html
import android.text.Spanned
import org.quavitix.app.R
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appStr

internal class DramaPlayerActivityPlayVideoModelGetOfferClosure(private val activity: DramaPlayerActivity) : () -> Unit {
    override fun invoke() {
        val count = 0

        DramaPlayerHelper.unlockEveryUnLockOffer()
        AppSettings.getInstance().freeEpisodeCount = AppSettings.getInstance().freeEpisodeCount + count
        // The reward_success_tip_1 string takes two format arguments, the count and the stored
        // total read back from AppSettings, and the formatted text is parsed from HTML into a
        // Spanned.
        val content: Spanned = Html.fromHtml(
            String.format(appStr(R.string.reward_success_tip_1), count, AppSettings.getInstance().freeEpisodeCount)
        )
        // Closing this dialog runs RetryPlayVideoOffer, which reloads the playing episode.
        TipDialogUtil.showTopRewardAnimationStyleDialog(
            activity,
            null,
            content,
            appStr(R.string.continue_playing),
            "res://R.drawable.ic_reward_tip",
            -1,
            -1,
            RetryPlayVideoOffer(activity),
            null,
            true,
            "player"
        )

    }
}
