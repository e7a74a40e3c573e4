/*
 * Callback that starts playback of the held chapter of the held novel in the activity, passing 0
 * as the third argument.
 */
package org.dalsano.player

import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

class YTDramaPlayerActivityOnActivityCreatedClosure8x1x1x1(
    private val activity: YTDramaPlayerActivity,
    private val novel: UNovel,
    private val chapter: UNovelChapter
) : () -> Unit {
    override fun invoke() {
        activity.play(novel, chapter, 0)
    }
}
