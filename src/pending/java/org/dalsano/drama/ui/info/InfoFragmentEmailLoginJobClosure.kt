/*
 * Coroutine body that passes its stored email and password to AccountManagerService.emailLogin;
 * the scope it receives is not read.
 */
package org.dalsano.drama.ui.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService

internal class InfoFragmentEmailLoginJobClosure(
    private val email: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountManagerService.emailLogin(email, password)
    }
}
