/*
 * Error handler that ignores the throwable and clears the loading mark for the captured index.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope

internal class ReadHelperDownloadClosure1x2(
    private val index: Int
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        ReadHelper.removeLoading(index)
    }
}
