/*
 * Empty suspending block: invoking it with a scope performs no work.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope

internal class WVPlayerActivityInitViewJobClosure2x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
