/*
 * Runs the backward download on the IO dispatcher, stopping five chapters back, or at 0.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

internal suspend fun prevChapterDownloadTask(scope: CoroutineScope) {
    val desPos = max(0, ReadHelper.durChapterIndex - 5)
    withContext(Dispatchers.IO) {
        downloadPrevChapters(this, desPos)
    }
}
