package org.dalsano.player

import android.content.res.Configuration
import androidx.viewbinding.ViewBinding
import com.app.core.androidxlazyload.BaseViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.constant.Theme

/**
 * Base of the player screens: a LegdoBaseActivity that owns one GSY player view. The subclass names
 * the view (gSYVideoPlayer) and its options (getGSYVideoOptionBuilder); initVideoBuilderMode applies
 * them with this activity as the player's callback, and the lifecycle pauses, resumes and releases
 * the player.
 */
abstract class BaseVideoPlayerActivity<T : GSYBaseVideoPlayer, VB : ViewBinding, VM : BaseViewModel> :
    LegdoBaseActivity<VB, VM>(true, Theme.Dark, Theme.Dark), VideoAllCallBack {

    /** True once the current video was prepared, false again after its release. */
    var isPlay: Boolean = false
    var isPause: Boolean = false

    private var orientationUtils: OrientationUtils? = null

    abstract var gSYVideoPlayer: T?

    abstract fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder

    /** Whether the screen may turn with the device while playing. */
    open fun getDetailOrientationRotateAuto(): Boolean = true

    /** Called when the player's full-screen button is clicked. */
    abstract fun clickForFullScreen()

    fun getOrientationUtils(): OrientationUtils? = orientationUtils

    /** Applies the option builder to the player and listens to it. */
    fun initVideoBuilderMode() {
        val player = gSYVideoPlayer ?: return
        orientationUtils = OrientationUtils(this, player).apply { setEnable(false) }
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(player)
        player.fullscreenButton?.setOnClickListener { clickForFullScreen() }
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        orientationUtils?.setEnable(getDetailOrientationRotateAuto())
        isPlay = true
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        orientationUtils?.backToProtVideo()
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the video keeps playing in the small window.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && isInPictureInPictureMode) return
        val player = gSYVideoPlayer ?: return
        // Only a playing video is paused here, so onResume does not start one the user paused.
        isPause = player.currentState == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING
        if (isPause) player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        if (isPause) gSYVideoPlayer?.onVideoResume()
        isPause = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isPlay && !isPause) {
            gSYVideoPlayer?.setIfCurrentIsFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    override fun onDestroy() {
        if (isPlay) {
            gSYVideoPlayer?.release()
        }
        isPlay = false
        orientationUtils?.releaseListener()
        orientationUtils = null
        super.onDestroy()
    }
}
