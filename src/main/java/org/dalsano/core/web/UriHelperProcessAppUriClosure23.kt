/*
 * Updates the stored user in the background with no UI. It fetches info on IO and, only if that
 * succeeds, passes it to refreshUser on Main.
 */
package org.dalsano.core.web

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.api.bean.UserInfo

internal class UriHelperProcessAppUriClosure23 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val info: UserInfo = withContext(Dispatchers.IO) {
            try {
                AccountManagerService.doUpdateUserInfoV2()
            } catch (_: Throwable) {
                null
            }
        } ?: return
        withContext(Dispatchers.Main) { AccountManagerService.refreshUser(info) }
    }
}
