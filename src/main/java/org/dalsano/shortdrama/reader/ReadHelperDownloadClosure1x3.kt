/*
 * Takes only the scope and clears the loading mark for the captured index each time it runs.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope

internal class ReadHelperDownloadClosure1x3(
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ReadHelper.removeLoading(index)
    }
}
