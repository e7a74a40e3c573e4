/*
 * Callback that calls onVideoResume on the binding's video player and holds no other state.
 */
package org.dalsano.player

import org.quavitix.app.databinding.ActivityVideoPlayerBinding

internal class DramaPlayerActivityPlayVideoModelClosure6x1(
    private val binding: ActivityVideoPlayerBinding,
) : () -> Unit {
    override fun invoke() {
        binding.videoPlayer.onVideoResume()
    }
}
