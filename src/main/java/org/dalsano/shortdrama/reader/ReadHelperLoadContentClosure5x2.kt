/*
 * Error handler for the index-based load: whatever the cause, it clears the loading mark for that
 * index.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope

internal class ReadHelperLoadContentClosure5x2(
    private val index: Int
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, cause: Throwable) {
        ReadHelper.removeLoading(index)
    }
}
