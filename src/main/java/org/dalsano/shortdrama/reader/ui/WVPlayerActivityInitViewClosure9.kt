/*
 * Seek-bar listener that applies a user-chosen progress offset to the book currently held by
 * WVAudioPlay.
 */
package org.dalsano.shortdrama.reader.ui

import org.dalsano.core.audio.player.PlayerSeekBar
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.reader.audio.wv.WVAudioPlay

class WVPlayerActivityInitViewClosure9 : PlayerSeekBar.OnProgressChangedListener {
    override fun onProgressChanged(alongOffset: Long) {
        // When WVAudioPlay.book is null the change is dropped entirely.
        WVAudioPlay.book?.let {
            it.lastWatchOffset = alongOffset
            WVAudioPlay.adjustProgress(appCtx, alongOffset)
        }
    }

}
