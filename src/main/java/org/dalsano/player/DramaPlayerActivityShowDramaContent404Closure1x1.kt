/*
 * Callback that closes the player through finishAndExitPlayer when invoked.
 */
package org.dalsano.player

internal class DramaPlayerActivityShowDramaContent404Closure1x1(private val activity: DramaPlayerActivity): () -> Unit {
    override fun invoke() {
        activity.finishAndExitPlayer()
    }
}
