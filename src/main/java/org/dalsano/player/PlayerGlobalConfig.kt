/*
 * Sets player-wide options at startup: exo mode on, the ExoPlayer cache manager, and the saved
 * zoom mode.
 */
package org.dalsano.player

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import org.dalsano.core.app.AppSettings
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

@OptIn(UnstableApi::class)
object PlayerGlobalConfig {
    /**
     * PlayerCacheHelper reads this to decide whether per-drama cache directories are used.
     */
    var exoPlayerMode: Boolean = true

    fun init() {
        exoPlayerMode = true

        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)

        GSYVideoType.setShowType(AppSettings.getInstance().playerZoomMode)
    }
}
