package org.dalsano.core.app

import kotlinx.coroutines.delay
import org.dalsano.shortdrama.api.bean.UserInfo

// Polls the user info a few times, waiting between attempts, until it is available.
internal suspend fun loginResult(): UserInfo? {
    // Waits 3 s, then tries up to four times with 5 s gaps: about 18 s before the final attempt.
    runCatching { delay(3000) }
    for (i in 0..3) {
        // A failed fetch counts like a null result, so the loop moves on to the next attempt.
        val info = runCatching { AccountManagerService.doUpdateUserInfoV2() }.getOrNull()
        if (info != null) {
            return info
        }
        runCatching { delay(5000) }
    }
    return null
}
