/*
 * Suspending callback that shows the loading indicator on the player of the captured binding, each
 * time it is invoked.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActivityVideoPlayerBinding

internal class DramaPlayerActivityPlayVideoModelClosure3(private val binding: ActivityVideoPlayerBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { binding.videoPlayer.showLoading() }
}
