package org.dalsano.player.yt

/**
 * Time is in seconds, matching the seek widget's progress units.
 */
interface YouTubePlayerSeekBarListener {
    /**
     * Called when the user asks to seek to the given time.
     *
     * @param time time to seek
     */
    fun seekTo(time: Float)
}
