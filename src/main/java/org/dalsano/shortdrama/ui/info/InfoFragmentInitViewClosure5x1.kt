/*
 * Fetches the current user's info as a suspending step that either returns a UserInfo or throws.
 */
package org.dalsano.shortdrama.ui.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.exception.NetErrorTimeoutException
import org.dalsano.shortdrama.api.bean.UserInfo

// Re-authenticates when required, otherwise refreshes the user info.
internal class InfoFragmentInitViewClosure5x1 : suspend (CoroutineScope) -> UserInfo {

    override suspend fun invoke(scope: CoroutineScope): UserInfo {
        // The current user is authenticated again and the user is read from the result; a null
        // auth result throws NetErrorTimeoutException.
        return if (AccountManagerService.needAuth) {
            (AccountManagerService.auth(AccountManagerService.CURRENT_USER()) ?: throw NetErrorTimeoutException()).user
        } else {
            // A null from the update call also throws, so the caller never gets null.
            AccountManagerService.doUpdateUserInfoV2() ?: throw NetErrorTimeoutException()
        }
    }
}
