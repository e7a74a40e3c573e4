/*
 * Suspending callback that uses runOnUI to open the recommendation dialog with the
 * finish-latest-episode tip text.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.runOnUI
import org.dalsano.shortdrama.dbv1.UNovel

internal class DramaPlayerActivityShowPlayEndClosure1x3(
    private val activity: DramaPlayerActivity,
    private val novel: UNovel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runOnUI {
            activity.showRecommendDramaDialog(
                appStr(R.string.finish_latest_episode_tip1),
                "playEnd_${novel.id}"
            ) {
                activity.finishAndExitPlayer()
            }
        }
    }
}
