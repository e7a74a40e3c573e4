/*
 * Reads the activity's current drama, asks AccountManagerService whether it is a favourite, and
 * passes the result to a callback run through runOnUI. The loader does no dispatcher switching of
 * its own.
 */
package org.dalsano.player

import kotlinx.coroutines.CoroutineScope
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.runOnUI

/**
 * 收藏状态加载器
 * 该类用于加载当前剧情的收藏状态，在IO调度器中执行
 * 它依赖于DramaPlayerActivity来获取当前剧情数据和更新UI
 */
internal class FavStateLoader(private val activity: DramaPlayerActivity) {
    /**
     * Returns without any UI call when no drama is loaded.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // 从DramaPlayerActivity中获取当前剧情数据
        val novel = activity.dramaData ?: return
        // 查询剧情的收藏状态
        val fav = AccountManagerService.isFav(novel)
        runOnUI(DramaPlayerActivityObserveLiveBusClosure5x1x1x1x1(activity, fav))
    }


}
