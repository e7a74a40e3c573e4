/*
 * Reloads the given theater home fragment inside a main-dispatcher context when invoked as a
 * suspend callback.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TheaterHomeFragmentOnFragmentViewCreatedClosure3x1x1(
    private val fragment: TheaterHomeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Switching to Main keeps the fragment's reload on the main thread.
        withContext(Dispatchers.Main) {
            fragment.reload()
        }
    }
}
