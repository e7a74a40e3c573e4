package org.dalsano.player

/**
 * The runCatching result is discarded; the later throw still ends the call.
 */
internal class RetryPlayVideoOffer : () -> Unit {
    override fun invoke() {
        runCatching { throw NullPointerException() }
        DramaPlayerHelper
        // always ends in a NullPointerException
        throw NullPointerException()
    }
}
