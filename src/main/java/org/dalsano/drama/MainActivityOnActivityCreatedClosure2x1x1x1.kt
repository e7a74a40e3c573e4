/*
 * Suspending body that refreshes the app's push UI configuration; the scope argument is not used.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.raldeRexApp

internal class MainActivityOnActivityCreatedClosure2x1x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        raldeRexApp.updatePushUIConfig()
    }
}
