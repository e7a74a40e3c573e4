/*
 * A suspending step that authenticates the given UserInfo through AccountManagerService and yields
 * the resulting AppLoginResult.
 */
package org.dalsano.shortdrama.ui.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.exception.AuthFailedException
import org.dalsano.shortdrama.api.bean.AppLoginResult
import org.dalsano.shortdrama.api.bean.UserInfo

internal class AuthUiActivityStartSignedInActivityClosure(
    private val info: UserInfo
) : suspend (CoroutineScope) -> AppLoginResult {

    override suspend fun invoke(scope: CoroutineScope): AppLoginResult {
        // A null result from auth becomes AuthFailedException, so callers get either a non-null
        // result or an exception.
        return AccountManagerService.auth(info) ?: throw AuthFailedException()
    }
}
