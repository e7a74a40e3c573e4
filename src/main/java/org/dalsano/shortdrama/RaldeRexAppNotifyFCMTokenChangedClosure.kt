/*
 * Sends a changed FCM token to the account service on the IO dispatcher. It returns any thrown
 * exception wrapped in a Result rather than throwing it.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.AccountManagerService

internal class RaldeRexAppNotifyFCMTokenChangedClosure(
    private val token: String
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                AccountManagerService.doUpdateUserFcmToken(token)
            }
        }
}
