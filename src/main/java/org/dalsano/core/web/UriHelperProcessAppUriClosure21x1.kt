/*
 * Asks the app instance to update its configuration, passing true and the stored reboot flag.
 */
package org.dalsano.core.web

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.raldeRexApp

internal class UriHelperProcessAppUriClosure21x1(
    private val reboot: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        raldeRexApp.INSTANCE.updateAppConfig(true, reboot)
    }
}
