/*
 * Runs after a reward for the current episode: unlocks that episode's serial offer, adds tryCount
 * to the stored free episode count and shows a reward tip dialog; closing it runs
 * ShowVipDialogAfterClose for the same novel and model.
 */
package org.dalsano.player

import android.text.Html
import android.text.Spanned
import org.quavitix.app.R
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.dbv1.UNovel

internal class DramaPlayerActivityPlayVideoModelGetOfferClosure2(
    private val model: UDramaVideoModel,
    private val tryCount: Int,
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
) : () -> Unit {
    override fun invoke() {
        DramaPlayerHelper.unlockSerialOffer(model.episodeItem)
        // The new total is computed from the stored value and written back, e.g. stored 2 plus
        // tryCount 3 saves 5, and the message below reads the setting again so it shows 3 and 5.
        val freeEpisodeCount = AppSettings.getInstance().freeEpisodeCount + tryCount
        AppSettings.getInstance().freeEpisodeCount = freeEpisodeCount
        val content: Spanned = Html.fromHtml(
            String.format(appStr(R.string.reward_success_tip_1), tryCount, AppSettings.getInstance().freeEpisodeCount)
        )
        TipDialogUtil.showTopRewardAnimationStyleDialog(
            activity,
            null,
            content,
            appStr(R.string.continue_playing),
            "res://R.drawable.ic_reward_tip",
            -1,
            -1,
            ShowVipDialogAfterClose(
                activity,
                novel,
                model
            ),
            null,
            true,
            "player"
        )

    }
}
