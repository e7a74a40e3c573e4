/*
 * Error callback for the next-episode preload, taking the scope and the Throwable.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.exception.NetErrorServerBusyException
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.core.app.exception.NetErrorUnhostException
import org.dalsano.core.app.exception.Resource404Exception

internal class DramaPlayerActivityPreloadNextClosure3 : suspend (CoroutineScope, Throwable) -> Unit {
    // preload errors are ignored
    override suspend fun invoke(scope: CoroutineScope, t: Throwable) {
        // The branches tell apart server busy or timeout, NetErrorUnhostException and
        // Resource404Exception, yet all are empty and nothing is rethrown, so every failure ends
        // here.
        if (t is NetErrorServerBusyException || t is NetErrorTimeoutException) {
        } else if (t is NetErrorUnhostException) {
        } else if (t is Resource404Exception) {
        }
    }
}
