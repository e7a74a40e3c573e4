/*
 * Shows a seek bar with current and total time labels that follows a YouTube player and lets the
 * user seek. As a player listener it sets the bar's maximum from the duration, moves the thumb
 * each second, fills the secondary progress from the loaded fraction and clears itself on
 * UNSTARTED. As the bar's own change listener it stops the automatic updates while the user drags,
 * then passes the chosen second to youtubePlayerSeekBarListener on release. Bar units are whole
 * seconds.
 */
package org.dalsano.player.yt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import org.quavitix.app.databinding.YtPlayerVideoSeekbarWidgetBinding

class YtVideoPlayerSeekWidget : FrameLayout, YouTubePlayerListener,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Set by PLAYING and cleared by PAUSED or ENDED; other states leave it unchanged.
     */
    private var isPlaying = false
    /**
     * The second the user let go of the bar at while playing. Any value not above 0, such as -1,
     * means no seek is pending.
     */
    private var newSeekBarProgress = -1
    /**
     * True between touch start and touch stop; while it is set, player ticks do not move the
     * thumb.
     */
    private var seekBarTouchStarted = false
    var showBufferingProgress = true
    val binding = YtPlayerVideoSeekbarWidgetBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    var youtubePlayerSeekBarListener: YouTubePlayerSeekBarListener? = null
    /**
     * Locking disables the bar so it cannot be dragged, but ticks still move it.
     */
    var locked = false
        set(value) {
            field = value
            binding.progress.isEnabled = !value
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    init {
        // The widget listens to its own bar, so drags reach onStartTrackingTouch and
        // onStopTrackingTouch.
        this.binding.progress.setOnSeekBarChangeListener(this)

        resetUi()
    }

    private fun resetUi() {
        // With max 0 the bar has no range until onVideoDuration sets one.
        binding.progress.progress = 0
        binding.progress.max = 0
        binding.total.post {
            binding.total.text = ""
        }
    }

    private fun updateState(state: PlayerConstants.PlayerState) {
        when (state) {
            PlayerConstants.PlayerState.PAUSED -> {
                isPlaying = false
            }

            PlayerConstants.PlayerState.PLAYING -> {
                isPlaying = true
            }

            PlayerConstants.PlayerState.ENDED -> {
                isPlaying = false
            }

            PlayerConstants.PlayerState.UNSTARTED -> {
                resetUi()
            }

            else -> {}
        }
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        if (seekBarTouchStarted) {
            return
        }

        // After a seek, ignore progress updates until the player reaches the requested position
        if (newSeekBarProgress > 0 && formatTime(second) != formatTime(
                newSeekBarProgress.toFloat()
            )
        ) {
            return
        } else {
            // Positions are compared as m:ss text, so a seek to 125 counts as reached once a tick
            // reads 2:05, for example 125.4. This branch also runs when no seek is pending.
            newSeekBarProgress = -1
        }

        // Float seconds are truncated to the bar's whole-second units.
        binding.progress.progress = second.toInt()
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
    }

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlayerConstants.PlaybackQuality
    ) {
    }

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlayerConstants.PlaybackRate
    ) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // This runs for user drags and for tick updates alike, so the current label follows the
        // thumb either way.
        binding.current.text = formatTime(progress.toFloat())
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        seekBarTouchStarted = true
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // Any state change drops a pending seek, so ticks move the thumb again at once.
        newSeekBarProgress = -1
        updateState(state)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // A target is kept only while playing, to hold back ticks until the player reaches it.
        if (isPlaying) {
            newSeekBarProgress = seekBar.progress;
        }

        if (youtubePlayerSeekBarListener != null) {
            // With no listener set, the thumb moves but no seek is requested.
            youtubePlayerSeekBarListener!!.seekTo(seekBar.progress.toFloat())
        }

        // Cleared last, so ticks stay blocked until the seek request has been sent.
        seekBarTouchStarted = false
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        binding.total.text = formatTime(duration)
        // A duration of 183.6 gives a max of 183 and the label 3:03.
        binding.progress.max = duration.toInt()
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        if (showBufferingProgress) {
            // A loaded fraction of 0.5 with a max of 183 gives a secondary progress of 91.
            binding.progress.secondaryProgress = (loadedFraction * binding.progress.max).toInt();
        } else {
            binding.progress.secondaryProgress = 0;
        }
    }

    fun onVideoQuality(youTubePlayer: YouTubePlayer, quality: String) {
    }
}
