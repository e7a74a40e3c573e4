/*
 * A callback that does nothing when invoked and returns Unit.
 */
package org.dalsano.player.widget

internal object DramaPlayerVIPEpisodeLockViewSetDataClosure7 : Function0<Unit> {
    override fun invoke() {
    }
}
