package org.dalsano.player

/**
 * The helper is read before the throw, so that access still happens on every call.
 */
internal class DramaPlayerActivityPlayVideoModelClosure10 : () -> Unit {
    override fun invoke() {
        val helper = DramaPlayerHelper
        // Nothing is captured here, so this always fails.
        throw NullPointerException()
    }
}
