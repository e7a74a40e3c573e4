/*
 * Uses the configured free episode count to decide whether the activity loads or cancels drama
 * reward ads.
 */
package org.dalsano.player

import org.dalsano.core.app.AppSettings

internal class DramaPlayerActivityOnActivityCreatedClosure8x1(private val activity: DramaPlayerActivity) : () -> Unit {
    override fun invoke() {
        // Any exception from the settings or ad calls is swallowed.
        runCatching {
            val freeEpisodeCount = AppSettings.getInstance().freeEpisodeCount
            if (DramaPlayerHelper.canLoadDramaReward(freeEpisodeCount)) {
                activity.loadDramaRewardAds()
            } else {
                activity.cancelLoadDramaRewardAds()
            }
        }
    }
}
