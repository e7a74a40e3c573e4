/*
 * Restarts audio through WVAudioPlay.jumpChapter with the application context, the chapter the
 * volume listener hands over, and 0.
 */
package org.dalsano.shortdrama.reader.ui

import org.dalsano.core.audio.player.PlayerVolumeDialog
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.reader.audio.wv.WVAudioPlay

class WVPlayerActivityCreateDialogsClosure() : PlayerVolumeDialog.OnVolumeListener {
    override fun onVolumeChanged(chapter: UNovelChapter) {
        WVAudioPlay.jumpChapter(appCtx, chapter, 0)
    }
}
