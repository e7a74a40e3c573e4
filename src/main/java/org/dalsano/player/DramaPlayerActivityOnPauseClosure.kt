/*
 * Suspending pause handler that, once a play session has started, stores the novel's watch offset
 * with the current time in seconds and posts update events; DramaPlayerHelper.save runs in every
 * case.
 */
package org.dalsano.player

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.APPMSG
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.getAppDbV1

/**
 * A playSessionStart above 0 marks a started session. The drama-changed event is posted only when
 * the player holds a video model, and it carries that model's resource, episode and seek position.
 */
internal class DramaPlayerActivityOnPauseClosure(private val activity: DramaPlayerActivity) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { if (activity.playSessionStart > 0L) { activity.dramaData?.let { novel -> getAppDbV1().novelDao.upProgress(novel.id, novel.lastWatchOffset, TimeUtil.getTimeInSeconds()); LiveEventBus.get<String>(APPMSG.DRAMA_PLAY_INFO_UPDATED.toString()).post(novel.id); activity.binding?.videoPlayer?.playVideoModel?.let { model -> LiveEventBus.get<UDramaPlayData>(APPMSG.MSG_PLAYING_DRAMA_CHANGED.toString()).post(UDramaPlayData(novel, model.resource, model.episodeItem, model.seekPosition)) } } }; DramaPlayerHelper.save() } }
