/*
 * Adds the count held in the shared reference to the app-wide free-episode setting, on the main
 * thread.
 */
package org.dalsano.core.web

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.AppSettings

internal class UriHelperProcessAppUriClosure13(
    private val freeEpisodeCount: AtomicReference<Int?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // The reference must be set before this runs; a null value throws NullPointerException
            // here.
            AppSettings.instance.freeEpisodeCount += freeEpisodeCount.get()!!
        }
    }
}
