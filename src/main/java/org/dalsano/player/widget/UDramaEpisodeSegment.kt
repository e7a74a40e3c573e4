/*
 * Holds one titled slice of a drama's chapters, shown as one popup page.
 */
package org.dalsano.player.widget

import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

data class UDramaEpisodeSegment(
    var drama: UNovel,
    var title: String,
    val epsiodeData: List<UNovelChapter>
)
