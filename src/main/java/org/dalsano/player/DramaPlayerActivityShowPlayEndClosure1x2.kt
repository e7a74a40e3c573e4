/*
 * Suspending callback that passes the captured novel to AccountManagerService.fav each time it is
 * invoked.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.dbv1.UNovel

internal class DramaPlayerActivityShowPlayEndClosure1x2(private val novel: UNovel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountManagerService.fav(novel)
    }
}
