/*
 * Handles a finished next-episode preload, then posts MSG_UI_USER_INFO_UPDATED with 0 whether or
 * not anything was added.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.APPMSG
import org.dalsano.core.extension.postEvent

internal class DramaPlayerActivityPreloadNextClosure2(
    private val activity: DramaPlayerActivity,
    private val model: UDramaVideoModel,
) : suspend (CoroutineScope, List<Any>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: List<Any>) {
        // Index 0 must be a list of models and index 1 an Int, or the casts throw.
        @Suppress("UNCHECKED_CAST")
        val nextList = result[0] as List<UDramaVideoModel>
        @Suppress("UNUSED_VARIABLE")
        val completed = result[1] as Int
        if (nextList.isNotEmpty()) {
            // Models are appended only while this preload's model is still last in the cache, so a
            // stale or repeated callback adds nothing.
            if (activity.cacheVideoModels.lastOrNull() == model) {
                activity.cacheVideoModels.addAll(nextList)
            }
        }
        APPMSG.MSG_UI_USER_INFO_UPDATED.postEvent(0)
    }
}
