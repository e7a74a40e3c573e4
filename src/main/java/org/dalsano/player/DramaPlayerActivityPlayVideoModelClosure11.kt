package org.dalsano.player

internal class DramaPlayerActivityPlayVideoModelClosure11 : () -> Unit {
    // No activity is captured here.
    private val activity: DramaPlayerActivity? = null

    /**
     * Any failure shows the retry view, and retrying calls reloadAfterPay with false.
     */
    override fun invoke() {
        runCatching { throw NullPointerException() }
            .onFailure { activity!!.showRetryView("") { activity!!.reloadAfterPay(false) } }
    }
}
