/*
 * Dialog close callback that resumes the binding's video player through onVideoResume.
 */
package org.dalsano.player

import org.quavitix.app.databinding.ActivityVideoPlayerBinding

internal class ResumeVideoLambda61Offer(
    private val binding: ActivityVideoPlayerBinding,
) : () -> Unit {
    override fun invoke() {
        binding.videoPlayer.onVideoResume()
    }
}
