/*
 * Turns YouTube player events into UI updates on the drama player. Each state change goes to
 * player.updateState first, and then the overlay is set for that state. Ready states reveal the
 * video and enable the controls, buffering and unstarted hide the start button, and ended darkens
 * the panel. Playback ticks are passed to the player's progress handler together with its current
 * video model.
 */
package org.dalsano.player.yt

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import org.quavitix.app.R
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import splitties.init.appCtx
import splitties.resources.color

class YTDramaVideoPlayerStateListener(
    private val player: YTDramaVideoPlayer
) : AbstractYouTubePlayerListener() {

    var duration = 0L

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // Nothing is reported when no model is set or no handler is installed. The second is
        // truncated, so 12.9 reports 12.
        player.playVideoModel?.let {
            player.processHandler?.invoke(it, second.toLong())
        }
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        super.onError(youTubePlayer, error)
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        if (!player.dataLoaded && state === PlayerConstants.PlayerState.PLAYING) {
        }

        player.updateState(state)

        // PLAYING, PAUSED and VIDEO_CUED all mean the video can be shown, so the loading and
        // thumbnail views are hidden and the panel becomes usable.
        if (state === PlayerConstants.PlayerState.PLAYING
            || state === PlayerConstants.PlayerState.PAUSED
            || state === PlayerConstants.PlayerState.VIDEO_CUED
        ) {
            player.hideLoading()
            player.hideThumb()

            // This is checked before dataLoaded is set below, so the landscape and follow buttons
            // are enabled only on the first such state while dataLoaded is still false.
            if (!player.dataLoaded) {
                player.binding.ytPlayerLandscape.isEnabled = true
                player.binding.llFollowDrama.isEnabled = true
            }

            player.dataLoaded = true
            player.binding.panel.isEnabled = player.dataLoaded
            // A cued video gets no start button, while PLAYING and PAUSED show it.
            if (state === PlayerConstants.PlayerState.PLAYING || state === PlayerConstants.PlayerState.PAUSED) {
                player.binding.start.visible()
            } else {
                player.binding.start.gone()
            }

            player.binding.panel.setBackgroundColor(appCtx.color(R.color.transparent))
            // The icon takes its playing form only for PLAYING; PAUSED and VIDEO_CUED both pass
            // false.
            player.updatePlayPauseButtonIcon(state === PlayerConstants.PlayerState.PLAYING)

        } else if (state === PlayerConstants.PlayerState.BUFFERING) {
            player.updatePlayPauseButtonIcon(false)
            player.hideLoading()
            player.hideThumb()
            player.binding.start.gone()
            player.binding.panel.setBackgroundColor(appCtx.color(R.color.transparent))
        } else if (state == PlayerConstants.PlayerState.UNSTARTED) {
            player.updatePlayPauseButtonIcon(false)
            player.hideLoading()
            player.hideThumb()
            player.binding.start.gone()
        } else if (state === PlayerConstants.PlayerState.ENDED) {
            player.updatePlayPauseButtonIcon(false)
            // A black panel with the start button visible covers the finished video.
            player.binding.panel.setBackgroundColor(appCtx.color(R.color.black))
            player.binding.start.visible()

            player.updatePlayPauseButtonIcon(false)
        } else {
            player.updatePlayPauseButtonIcon(false)
        }
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        super.onVideoDuration(youTubePlayer, duration)
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        player.hideThumb()
        // Fullscreen is toggled on each video id event, not set, so the mode that results depends
        // on the mode before it.
        youTubePlayer.toggleFullscreen()
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        super.onVideoLoadedFraction(youTubePlayer, loadedFraction)
    }
}
