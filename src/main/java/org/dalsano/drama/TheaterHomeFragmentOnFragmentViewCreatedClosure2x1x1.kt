/*
 * Suspend callback that reloads the held theater home fragment on the main dispatcher and ignores
 * its scope argument.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TheaterHomeFragmentOnFragmentViewCreatedClosure2x1x1(
    private val fragment: TheaterHomeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reload runs on the main thread whatever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            fragment.reload()
        }
    }
}
