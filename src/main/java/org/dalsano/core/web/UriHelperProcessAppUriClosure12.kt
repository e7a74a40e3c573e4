/*
 * Runs two blocks on the main thread for a drama URI. The first reads the shared free-episode
 * count reference, and its result feeds the second block along with the activity, title and drama
 * id.
 */
package org.dalsano.core.web

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.LegdoBaseActivity

internal class UriHelperProcessAppUriClosure12(
    private val freeEpisodeCount: AtomicReference<Int?>,
    private val activity: LegdoBaseActivity<*, *>?,
    private val dramaTitle: AtomicReference<String?>,
    private val dramaId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both steps run on the main thread, one after the other.
        val free = withContext(Dispatchers.Main, UriHelperProcessAppUriFreeEpisodeCountClosure12x1(freeEpisodeCount))
        withContext(
            Dispatchers.Main,
            UriHelperProcessAppUriClosure12x1(activity, dramaTitle, freeEpisodeCount, free, dramaId),
        )
    }
}
