/*
 * Saves watch progress onto the novel when the suspend invoke runs, then stores the novel through
 * the v1 novel DAO; the scope argument is unused.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.db.setLastWatchEpisodeTitle
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.getAppDbV1

internal class DramaPlayerActivityPlayVideoModelClosure5(
    private val novel: UNovel?,
    private val model: UDramaVideoModel,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null novel returns null and nothing is written; any other run returns Unit after the
        // insert.
        if (novel == null) return null
        novel.lastWatchEpisode = model.episodeItem
        novel.lastWatchOffset = model.seekPosition
        novel.setLastWatchEpisodeTitle(model.episodeItem.formatTitle())
        novel.lastTime = TimeUtil.getTimeInSeconds()
        // The check count restarts at 0 with every save.
        novel.lastCheckCount = 0
        getAppDbV1().getNovelDao().insert(novel)
        return Unit
    }
}
