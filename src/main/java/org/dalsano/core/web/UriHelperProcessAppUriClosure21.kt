/*
 * Runs the block UriHelperProcessAppUriClosure21x1, built from reboot, on the IO dispatcher and
 * suspends the caller until that block finishes.
 */
package org.dalsano.core.web

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UriHelperProcessAppUriClosure21(
    private val reboot: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, UriHelperProcessAppUriClosure21x1(reboot))
    }
}
