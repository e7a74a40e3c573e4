package org.dalsano.player

/**
 * The runCatching result is discarded; the call then reloads the playing episode, as after a pay.
 */
internal class RetryPlayVideoOffer(private val activity: DramaPlayerActivity) : () -> Unit {
    override fun invoke() {
        runCatching { throw NullPointerException() }
        DramaPlayerHelper
        activity.reloadAfterPay(false)
    }
}
