package org.dalsano.player.yt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Shows and hides the YouTube player's control panel (targetView) with a fade. expandView runs when
 * the controls come in, collapseView once they are gone. While a video plays, shown controls fade
 * out again after fadeOutDelay; paused, buffering or ended keeps them shown.
 */
class FadeViewHelper(
    val targetView: View,
    private val collapseView: () -> Unit,
    private val expandView: () -> Unit,
) : AbstractYouTubePlayerListener() {

    var animationDuration = 300L
    var fadeOutDelay = 3000L

    /** True while the controls are shown (or fading in). */
    var isVisible = true
        private set

    private var isPlaying = false
    private var canFade = false
    private val handler = Handler(Looper.getMainLooper())
    private val fadeOutRunnable = Runnable { fade(0f) }

    fun toggleVisibility() {
        fade(if (isVisible) 0f else 1f)
    }

    fun fadeIn() = fade(1f)

    fun fadeOut() = fade(0f)

    private fun fade(finalAlpha: Float) {
        if (!canFade && finalAlpha == 0f) return
        handler.removeCallbacks(fadeOutRunnable)
        isVisible = finalAlpha != 0f
        if (isVisible) {
            expandView()
            if (isPlaying) handler.postDelayed(fadeOutRunnable, fadeOutDelay)
        }
        targetView.animate().cancel()
        targetView.animate()
            .alpha(finalAlpha)
            .setDuration(animationDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (finalAlpha == 1f) targetView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (finalAlpha == 0f) collapseView()
                }
            })
            .start()
    }

    private fun updateState(state: PlayerConstants.PlayerState) {
        when (state) {
            PlayerConstants.PlayerState.ENDED -> isPlaying = false
            PlayerConstants.PlayerState.PAUSED -> isPlaying = false
            PlayerConstants.PlayerState.PLAYING -> isPlaying = true
            PlayerConstants.PlayerState.UNSTARTED -> isPlaying = false
            else -> {}
        }
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        updateState(state)
        when (state) {
            PlayerConstants.PlayerState.PLAYING,
            PlayerConstants.PlayerState.PAUSED,
            PlayerConstants.PlayerState.VIDEO_CUED -> {
                canFade = true
                if (state == PlayerConstants.PlayerState.PLAYING) {
                    handler.postDelayed(fadeOutRunnable, fadeOutDelay)
                } else {
                    handler.removeCallbacks(fadeOutRunnable)
                }
            }

            PlayerConstants.PlayerState.BUFFERING,
            PlayerConstants.PlayerState.UNSTARTED -> {
                fade(1f)
                canFade = false
            }

            PlayerConstants.PlayerState.ENDED -> fade(1f)
            else -> {}
        }
    }
}
