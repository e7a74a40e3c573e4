/*
 * Connects a YouTube player that has just become ready to the drama player's views and helpers,
 * then starts the queued video. When onReady runs, the same five listeners are moved from any
 * earlier playing YouTubePlayer to the new one. The seek bar callback, the panel click and the
 * start button click are then aimed at the new player. Playback begins only when the player's
 * model holds a non-empty video id.
 */
package org.dalsano.player.yt

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import org.quavitix.app.R
import splitties.init.appCtx
import splitties.resources.color

class YTDramaVideoPlayerListener(
    private val player: YTDramaVideoPlayer,
    private val context: Context
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Detaching the listeners from the earlier player keeps them from getting events from two
        // players if onReady runs again for another player.
        val prevPlayer = player.playingYouTubePlayer
        if (prevPlayer != null) {
            prevPlayer.removeListener(player.binding.llEpisodeInfoContainer)
            prevPlayer.removeListener(player.binding.layoutBottom)
            prevPlayer.removeListener(player.youTubePlayerStateListener)
            prevPlayer.removeListener(player.fadeControlsContainer)
            prevPlayer.removeListener(player.videoPlayerTracker)
        }

        // Recorded before the listeners are added, so the next onReady can find this player and
        // detach from it.
        player.playingYouTubePlayer = youTubePlayer
        player.youTubePlayer = youTubePlayer

        youTubePlayer.addListener(player.binding.llEpisodeInfoContainer)
        youTubePlayer.addListener(player.binding.layoutBottom)
        youTubePlayer.addListener(player.youTubePlayerStateListener)
        youTubePlayer.addListener(player.fadeControlsContainer)
        youTubePlayer.addListener(player.videoPlayerTracker)

        // Seek requests go to the youTubePlayer captured here, not to whatever
        // player.youTubePlayer holds later.
        player.binding.llEpisodeInfoContainer.youtubePlayerSeekBarListener =
            object : YouTubePlayerSeekBarListener {
                override fun seekTo(time: Float) {
                    youTubePlayer.seekTo(time)
                }
            }

        player.binding.panel.setOnClickListener {
            toggleFadeControls(player, it)
        }

        // Play or pause is chosen from player.isPlaying at click time, so the button acts on the
        // state the drama player last recorded.
        player.binding.start.setOnClickListener {
            togglePlayback(player, youTubePlayer, it)
        }

        // A missing model or id gives an empty string, and then the thumbnail and loading views
        // stay as they are and nothing plays.
        val videoId = player.playVideoModel?.ytVideoId.orEmpty()
        if (videoId.isNotEmpty()) {
            player.hideThumb()
            // Puts an empty, transparent FrameLayout in place of the library's default controls,
            // so only this app's own overlays show over the video.
            player.binding.youtubePlayerView.setCustomPlayerUi(
                FrameLayout(context).apply {
                    setBackgroundColor(
                        appCtx.color(
                            R.color.transparent
                        )
                    )
                })

            player.hideLoading()
            // Without a stored seek position the video starts at 0.
            player.playYTVideo(youTubePlayer, videoId, player.playVideoModel?.seekPosition ?: 0L)
        }
    }

    fun onVideoQuality(youTubePlayer: YouTubePlayer, quality: String) {
    }

    companion object {
        private fun toggleFadeControls(player: YTDramaVideoPlayer, view: View) {
            player.fadeControlsContainer.toggleVisibility()
        }

        private fun togglePlayback(
            player: YTDramaVideoPlayer,
            youTubePlayer: YouTubePlayer,
            view: View
        ) {
            if (player.isPlaying) {
                youTubePlayer.pause()
            } else {
                youTubePlayer.play()
            }
        }
    }
}
