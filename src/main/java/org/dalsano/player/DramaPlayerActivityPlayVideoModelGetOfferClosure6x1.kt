/*
 * Runs after a reward for the current episode: unlocks its serial offer, adds tryCount to the free
 * episode count and shows a reward tip with the continue_playing2 label; closing the dialog runs
 * ResumeVideoLambda61Offer, which resumes the binding's video player.
 */
package org.dalsano.player

import android.text.Html
import android.text.Spanned
import org.quavitix.app.R
import org.quavitix.app.databinding.ActivityVideoPlayerBinding
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appStr

internal class DramaPlayerActivityPlayVideoModelGetOfferClosure6x1(
    private val binding: ActivityVideoPlayerBinding,
    private val model: UDramaVideoModel,
    private val tryCount: Int,
    private val activity: DramaPlayerActivity,
) : () -> Unit {
    override fun invoke() {
        DramaPlayerHelper.unlockSerialOffer(model.episodeItem)
        val freeEpisodeCount = AppSettings.getInstance().freeEpisodeCount + tryCount
        AppSettings.getInstance().freeEpisodeCount = freeEpisodeCount
        // The message takes tryCount and the total just saved, read back from AppSettings, e.g.
        // tryCount 1 on a stored 4 shows 1 and 5.
        val content: Spanned = Html.fromHtml(
            String.format(appStr(R.string.reward_success_tip_1), tryCount, AppSettings.getInstance().freeEpisodeCount)
        )
        TipDialogUtil.showTopRewardAnimationStyleDialog(
            activity,
            null,
            content,
            appStr(R.string.continue_playing2),
            "res://R.drawable.ic_reward_tip",
            -1,
            -1,
            ResumeVideoLambda61Offer(binding),
            null,
            true,
            "player"
        )

    }
}
