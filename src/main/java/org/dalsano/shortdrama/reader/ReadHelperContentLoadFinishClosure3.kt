/*
 * Success handler that ignores its Unit result and runs the optional callback, doing nothing when
 * the callback is null.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope

internal class ReadHelperContentLoadFinishClosure3(
    private val callback: (() -> Unit)?
) : suspend (CoroutineScope, Unit) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, unit: Unit) {
        callback?.invoke()
    }
}
