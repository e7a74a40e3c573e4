/*
 * Coroutine body that hands the held novel to AccountManagerService.fav; the scope argument is not
 * used.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.dbv1.UNovel

class YTDramaPlayerActivityShowPlayEndClosure1x2x1x1(
    private val novel: UNovel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountManagerService.fav(novel)
    }
}
