/*
 * Success callback that ignores its Unit result and only calls closeDialogs on the held activity.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope

internal class WVPlayerActivityInitViewClosure2x1x2(
    private val activity: WVPlayerActivity
) : suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Unit) {
        activity.closeDialogs()
    }
}
