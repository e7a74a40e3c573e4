/*
 * Coroutine body that calls AccountManagerService.signOutAndDeivceLogin and does not read the
 * scope it receives.
 */
package org.dalsano.drama.ui.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService

internal class InfoFragmentSignOutClosure2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountManagerService.signOutAndDeivceLogin()
    }
}
