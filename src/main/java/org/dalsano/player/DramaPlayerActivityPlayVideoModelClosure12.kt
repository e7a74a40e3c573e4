/*
 * No-argument callback that opens the episode menu of the captured activity.
 */
package org.dalsano.player

internal class DramaPlayerActivityPlayVideoModelClosure12(private val activity: DramaPlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.showDramaEpisodeMenu()
    }
}
