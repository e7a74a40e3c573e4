/*
 * Callback that resumes the binding's video player through onVideoResume and keeps only the
 * binding.
 */
package org.dalsano.player

import org.quavitix.app.databinding.ActivityVideoPlayerBinding

internal class DramaPlayerActivityPlayVideoModelClosure7x1(
    private val binding: ActivityVideoPlayerBinding,
) : () -> Unit {
    override fun invoke() {
        binding.videoPlayer.onVideoResume()
    }
}
