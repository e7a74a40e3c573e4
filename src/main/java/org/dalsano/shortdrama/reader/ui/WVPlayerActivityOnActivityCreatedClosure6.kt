/*
 * Error callback that takes a scope and a Throwable and does nothing with either.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope

internal class WVPlayerActivityOnActivityCreatedClosure6 : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
    }
}
