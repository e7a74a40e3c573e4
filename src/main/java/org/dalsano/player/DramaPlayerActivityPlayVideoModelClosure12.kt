package org.dalsano.player

internal class DramaPlayerActivityPlayVideoModelClosure12 : () -> Unit {
    // No activity is captured here.
    private val activity: DramaPlayerActivity? = null

    /**
     * Opens the episode menu of the activity whenever this is run.
     */
    override fun invoke() {
        activity!!.showDramaEpisodeMenu()
    }
}
