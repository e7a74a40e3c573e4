package org.dalsano.core.web

import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.LegdoBaseActivity

/**
 * Second step of closure 12: tells the user about the reward, with the new total.
 */
internal class UriHelperProcessAppUriClosure12x1(
    private val activity: LegdoBaseActivity<*, *>?,
    private val dramaTitle: AtomicReference<String?>,
    private val freeEpisodeCount: AtomicReference<Int?>,
    private val free: Int,
    private val dramaId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val title = Ref.ObjectRef<String>().apply { element = dramaTitle.get() ?: "" }
        val n = Ref.IntRef().apply { element = freeEpisodeCount.get() ?: 0 }
        showDramaRewardDialog(activity, title, n, free, dramaId)
    }
}
