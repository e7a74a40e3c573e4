/*
 * Handles a successful chapter request: it shows the player, replaces the activity's cached
 * episode list with the fetched one, then plays, preloads and sets up ads for the first entry.
 */
package org.dalsano.player

import com.google.android.gms.internal.cast.a_2
import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.APPMSG
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * 播放器-请求章节成功
 */
internal class DramaPlayerActivityLoadPlayDataListClosure3(
    private val activity: DramaPlayerActivity,
    private val novel: UNovel,
) : suspend (CoroutineScope, List<UDramaVideoModel>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, cacheList: List<UDramaVideoModel>) {
        a_2.y(APPMSG.MSG_UI_USER_INFO_UPDATED, 0)
        val binding = activity.binding ?: return
        binding.videoPlayer.visible()
        binding.videoPlayer.hideLoading()

        // 缓存视频数据
        activity.cacheVideoModels.clear()
        activity.cacheVideoModels.addAll(cacheList)

        // first() throws NoSuchElementException if cacheList is empty, because the cache was just
        // cleared and refilled only from it.
        val currentModel = activity.cacheVideoModels.first()

        // 播放
        activity.play(novel, currentModel)
        // 预加载当前剧集
        activity.preloadCache(currentModel)
        // 初始化AdMob广告
        activity.initAdmob()
    }
}
