/*
 * When the app is backgrounded, uploads any collected player feedbacks, then clears the player
 * helper.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import org.dalsano.player.DramaPlayerHelper
import org.dalsano.shortdrama.api.ApiRepo

internal class RaldeRexAppOnAppBackgroundedClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Errors are swallowed. If the upload throws, clear() is skipped.
        runCatching {
            val feedbacks = DramaPlayerHelper.feedbacks
            if (feedbacks.isNotEmpty()) {
                ApiRepo.apiRepo.postActions(feedbacks)
            }
            DramaPlayerHelper.clear()
        }
    }
}
