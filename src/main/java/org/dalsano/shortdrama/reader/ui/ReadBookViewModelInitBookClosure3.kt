package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Error handler for one init step; the throwable is dropped, so failures here show no message.
 */
internal class ReadBookViewModelInitBookClosure3 : suspend (CoroutineScope, Throwable) -> Unit {
    // Errors from this step are ignored.
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
    }
}
