/*
 * Runs app.initInstallReferer() when invoked as a suspend function; the given scope is unused.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope

internal class RaldeRexAppOnCreateClosure7x5x2(
    private val app: raldeRexApp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        app.initInstallReferer()
    }
}
