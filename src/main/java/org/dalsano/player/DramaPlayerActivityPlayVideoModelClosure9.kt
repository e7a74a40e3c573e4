package org.dalsano.player

/**
 * Invoking this always throws, as the existing comment says.
 */
internal class DramaPlayerActivityPlayVideoModelClosure9 : () -> Unit {
    override fun invoke() {
        DramaPlayerHelper
        // always ends in a NullPointerException
        throw NullPointerException()
    }
}
