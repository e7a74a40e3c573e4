package org.dalsano.player.exosubtitle

import android.content.Context
import androidx.media3.common.Player
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import java.io.File

/**
 * The player manager of the subtitle-capable views: one per process, its own fullscreen and small
 * window ids, and an engine (GSYExoSubTitlePlayerManager) that loads the video's subtitle file.
 */
class GSYExoSubTitleVideoManager private constructor() : GSYVideoBaseManager() {

    override fun getPlayManager(): IPlayerManager = GSYExoSubTitlePlayerManager()

    /** Prepares the video with its subtitle file; textOutput draws the cues. */
    fun prepare(
        url: String?, subTitle: String?, textOutput: Player.Listener?,
        mapHeadData: Map<String, String>?, loop: Boolean, speed: Float,
        cache: Boolean, cachePath: File?, overrideExtension: String?,
    ) {
        prepare(GSYExoSubTitleModel(url, subTitle, textOutput, mapHeadData, loop, speed, cache, cachePath, overrideExtension))
    }

    companion object {
        /** Id of the fullscreen copy of a player view (outside aapt's and generateViewId's ranges). */
        const val FULLSCREEN_ID = 0x00FF0FB1

        /** Id of the small-window copy of a player view. */
        const val SMALL_ID = 0x00FF0FB2

        private var videoManager: GSYExoSubTitleVideoManager? = null

        @JvmStatic
        @Synchronized
        fun instance(): GSYExoSubTitleVideoManager =
            videoManager ?: GSYExoSubTitleVideoManager().also { videoManager = it }

        /** Leaves fullscreen if a fullscreen copy shows in the context's activity; true when it did. */
        @JvmStatic
        fun backFromWindowFull(context: Context?): Boolean {
            context ?: return false
            return GSYVideoManager.backFromWindowFull(context, FULLSCREEN_ID, instance())
        }

        @JvmStatic
        fun releaseAllVideos() {
            GSYVideoManager.releaseAllVideos(instance())
        }
    }
}
