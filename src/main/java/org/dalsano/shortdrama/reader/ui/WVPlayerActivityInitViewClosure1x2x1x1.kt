/*
 * Suspending block that reloads the novel by the captured novel's id through appDbV1.novelDao and
 * returns that nullable record.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1

internal class WVPlayerActivityInitViewClosure1x2x1x1(
    private val novel: UNovel
) : suspend (CoroutineScope) -> UNovel? {
    override suspend fun invoke(scope: CoroutineScope): UNovel? = appDbV1.novelDao.novel(novel.id)
}
