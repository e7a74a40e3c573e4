package org.dalsano.player.yt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import org.quavitix.app.databinding.YtPlayerVideoInfoWidgetBinding

/**
 * Bottom bar of the YouTube player while its controls are hidden: the video's titles and a thin
 * progress bar (whole seconds; the loaded part as secondary progress) that follows the player.
 */
class YtVideoPlayerInfoWidget : FrameLayout, YouTubePlayerListener {

    val binding = YtPlayerVideoInfoWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        resetUi()
    }

    private fun resetUi() {
        binding.bottomProgressbar.max = 0
        binding.bottomProgressbar.progress = 0
        binding.bottomProgressbar.secondaryProgress = 0
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        binding.bottomProgressbar.progress = second.toInt()
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // A new unstarted video clears the old position and length.
        if (state == PlayerConstants.PlayerState.UNSTARTED) resetUi()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        binding.bottomProgressbar.max = duration.toInt()
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        binding.bottomProgressbar.secondaryProgress = (loadedFraction * binding.bottomProgressbar.max).toInt()
    }
}
