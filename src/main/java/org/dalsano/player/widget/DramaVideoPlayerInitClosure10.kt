/*
 * Applies a newly chosen zoom mode to the player, closing the zoom dialog first, but only when the
 * mode actually differs.
 */
package org.dalsano.player.widget

internal class DramaVideoPlayerInitClosure10(private val player: DramaVideoPlayer) : Function1<Int, Unit> {

    override fun invoke(newZoomMode: Int) {
        if (player.playerZoomMode != newZoomMode) {
            player.hidePlayerZoomDialog()
            player.applyPlayerZoomModeChanged(newZoomMode)
        }
    }

}
