package org.dalsano.player

import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits until the cache file is no longer locked.
internal class DramaPlayerActivityPlayVideoModelClosure2(private val cacheFile: File?) : suspend (CoroutineScope) -> Unit {
    /**
     * Polls every 30 ms while the cache file is locked. A failed delay is swallowed, so the loop
     * ends only once the lock clears or the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) { while (cacheFile != null && PlayerCacheHelper.cacheIsLocked(cacheFile)) runCatching { delay(30L) }.onFailure { if (it is CancellationException) throw it } }
}
