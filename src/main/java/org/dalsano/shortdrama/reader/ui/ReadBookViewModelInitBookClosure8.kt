/*
 * Does nothing when invoked, so this step runs no work.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope

internal class ReadBookViewModelInitBookClosure8 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
