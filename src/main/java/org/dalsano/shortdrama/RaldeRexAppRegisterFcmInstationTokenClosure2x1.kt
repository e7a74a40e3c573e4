/*
 * Sends fid to AccountManagerService.doUpdateUserFcmInstanceId on the IO dispatcher; any Throwable
 * is caught and dropped, so callers get no signal of success or failure.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.dalsano.core.app.AccountManagerService

internal class RaldeRexAppRegisterFcmInstationTokenClosure2x1(
    private val fid: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            try {
                AccountManagerService.doUpdateUserFcmInstanceId(fid)
            } catch (_: Throwable) {
            }
        }
    }
}
