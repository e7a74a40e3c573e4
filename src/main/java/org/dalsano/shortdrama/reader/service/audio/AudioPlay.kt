package org.dalsano.shortdrama.reader.service.audio

import android.content.Context
import org.dalsano.shortdrama.reader.audio.wv.WVAudioPlay

/**
 * The audio player of the audio-book screen; it plays through the listen player ([WVAudioPlay]).
 * [status]: 0 stopped, 1 playing, 2 loading, 3 paused.
 */
object AudioPlay {
    var status: Int = 0
        private set

    fun setStatus(status: Int) {
        this.status = status
    }

    fun playOrPause(context: Context) {
        when (status) {
            1 -> WVAudioPlay.pause(context)
            3 -> WVAudioPlay.resume(context)
            else -> WVAudioPlay.play(context)
        }
    }

    fun adjustProgress(context: Context, position: Int) {
        WVAudioPlay.adjustProgress(context, position.toLong())
    }
}
