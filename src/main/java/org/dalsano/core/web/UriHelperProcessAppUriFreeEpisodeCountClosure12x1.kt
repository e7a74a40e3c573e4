package org.dalsano.core.web

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * First step of closure 12: credits the rewarded episodes and gives the new total.
 */
internal class UriHelperProcessAppUriFreeEpisodeCountClosure12x1(
    private val freeEpisodeCount: AtomicReference<Int?>,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = addFreeEpisodeCount(freeEpisodeCount.get() ?: 0)
}
