/*
 * Holds a token and, when run as a suspending block, logs in with it through
 * AccountManagerService.
 */
package org.dalsano.shortdrama.ui.info

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService

internal class InfoFragmentTokenLoginJobClosure(
    private val token: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The result of the call is not kept, and any exception goes to whoever runs this block.
        AccountManagerService.tokenLogin(token)
    }
}
