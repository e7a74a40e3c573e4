/*
 * Sends fid to AccountManagerService.doUpdateUserFcmInstanceId on the IO dispatcher and wraps the
 * outcome in a Result, so a thrown error reaches the caller as a failure value, not an exception.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.dalsano.core.app.AccountManagerService

internal class RaldeRexAppRegisterFcmInstationTokenClosure1x1x1(
    private val fid: String,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                AccountManagerService.doUpdateUserFcmInstanceId(fid)
            }
        }
    }
}
