/*
 * Suspend callable that runs inAppPaySuccessAction on the main dispatcher, since it touches UI,
 * and hands back its Result, which holds any thrown exception.
 */
package org.dalsano.core.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LegdoBaseActivityInAppPayMsgObserverOnChangedClosure1x1x1(
    private val activity: LegdoBaseActivity<*, *>,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        withContext(Dispatchers.Main) {
            inAppPaySuccessAction(activity)
        }
}
