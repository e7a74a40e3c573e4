/*
 * Pushes the captured following flag to the video player, skipping silently when binding is null.
 */
package org.dalsano.player

internal class DramaPlayerActivityObserveLiveBusClosure5x1x1x1x1(
    private val activity: DramaPlayerActivity,
    private val following: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.binding?.videoPlayer?.updateFollowStatus(following)
    }
}
