package org.dalsano.player.exosubtitle

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.ui.SubtitleView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * A standard GSY player view that plays through GSYExoSubTitleVideoManager and draws the cues of
 * the video's subtitle file (setSubTitle) over the picture.
 */
open class GSYExoSubTitleVideoView : StandardGSYVideoPlayer, Player.Listener {

    var subTitle: String? = null
    private var subtitleView: SubtitleView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    private fun subtitleView(): SubtitleView? {
        subtitleView?.let { return it }
        val container = mTextureViewContainer ?: return null
        return SubtitleView(context).also {
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            subtitleView = it
        }
    }

    override fun getGSYVideoManager(): GSYExoSubTitleVideoManager {
        GSYExoSubTitleVideoManager.instance().initContext(context.applicationContext)
        return GSYExoSubTitleVideoManager.instance()
    }

    override fun getFullId(): Int = GSYExoSubTitleVideoManager.FULLSCREEN_ID

    override fun getSmallId(): Int = GSYExoSubTitleVideoManager.SMALL_ID

    override fun backFromFull(context: Context?): Boolean = GSYExoSubTitleVideoManager.backFromWindowFull(context)

    override fun releaseVideos() {
        (GSYExoSubTitleVideoManager.instance().player as? GSYExoSubTitlePlayerManager)?.removeTextOutput(this)
        GSYExoSubTitleVideoManager.releaseAllVideos()
    }

    /** Prepares as usual, then gives the engine this view's subtitle file and draws its cues. */
    override fun startPrepare() {
        super.startPrepare()
        val engine = GSYExoSubTitleVideoManager.instance().player as? GSYExoSubTitlePlayerManager ?: return
        engine.addTextOutputPlaying(this)
        engine.switchSubTitle(subTitle)
    }

    override fun onCues(cueGroup: CueGroup) {
        subtitleView()?.setCues(cueGroup.cues)
    }
}
