/*
 * Runs the subscription-payment follow-up as main, IO, then main steps: show a loading, fetch the
 * user info with retries, then refresh the account and dismiss the loading.
 */
package org.dalsano.core.app

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LegdoBaseActivitySubsPayMsgObserverOnChangedClosure1x1(
    private val activity: LegdoBaseActivity<*, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val payStartedFlag = AtomicReference<Boolean?>(false)
        withContext(Dispatchers.Main) {
            subsPayLoadingAction(activity, payStartedFlag)
        }
        // Stop unless subsPayLoadingAction found a started payment, since no loading was shown and
        // nothing needs refreshing.
        if (payStartedFlag.get() != true) return
        val info = withContext(Dispatchers.IO) {
            loginResult()
        }
        withContext(Dispatchers.Main) {
            subsPayRefreshAction(info, activity)
        }
    }
}
