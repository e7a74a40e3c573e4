/*
 * Fetches updated user info on the IO dispatcher, then refreshes the account's user on the main
 * dispatcher. A thrown exception or a null result skips the refresh.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.AccountManagerService

internal class MainActivitySubsPayMsgObserverOnChangedClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userInfo = withContext(Dispatchers.IO) {
            runCatching { AccountManagerService.doUpdateUserInfoV2() }.getOrNull()
        }
        withContext(Dispatchers.Main) {
            userInfo?.let { AccountManagerService.refreshUser(it) }
        }
    }
}
