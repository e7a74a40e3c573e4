package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.api.bean.UserInfo

// Waits 3s, then tries up to 4 times to fetch the user info, pausing 5s after each failed attempt.
internal class DramaPlayerActivitySubsPayMsgObserverOnChanged_loginResultClosure2x1x1x1x1 :
    suspend (CoroutineScope) -> UserInfo? {
    override suspend fun invoke(scope: CoroutineScope): UserInfo? {
        runCatching { delay(3000L) }
        // At most 4 fetches: waits total up to 3s plus 4 × 5s = 23s before returning null.
        repeat(4) {
            // An exception counts the same as a null result and triggers another attempt.
            val userInfo = runCatching { AccountManagerService.doUpdateUserInfoV2() }.getOrNull()
            if (userInfo != null) {
                return userInfo
            }
            runCatching { delay(5_000L) }
        }
        return null
    }
}
