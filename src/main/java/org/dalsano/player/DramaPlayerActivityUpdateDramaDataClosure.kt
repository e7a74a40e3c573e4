/*
 * A suspend function object that, when run in a coroutine, passes the captured UNovel's id to
 * DramaPlayerHelper.Init.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel

internal class DramaPlayerActivityUpdateDramaDataClosure(private val item: UNovel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DramaPlayerHelper.Init(item.id)
    }
}
