/*
 * Bundles a drama, one of its chapters, and a playback start offset.
 */
package org.dalsano.player.yt

import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

data class YTDramaPlayData(
    var dramaInfo:UNovel,
    var episodeItem:UNovelChapter,
    var seekPosition:Long = 0
)
