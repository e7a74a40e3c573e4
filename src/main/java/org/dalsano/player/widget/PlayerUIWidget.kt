/*
 * Splits a drama's episode list into consecutive segments of row × col episodes, each labelled
 * with its 1-based range.
 */
package org.dalsano.player.widget

import kotlin.math.min
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData

internal fun buildDramaEpisodeData(
    drama: UNovel,
    episodeData: UNovelEpisodeData?,
    row: Int,
    col: Int,
): List<UDramaEpisodeSegment> {
    // Must be positive, because chunked throws on a size of zero or less.
    val countOfSegment = row * col
    val segments: MutableList<UDramaEpisodeSegment> = mutableListOf()
    // A null or empty episodeData gives an empty list.
    if (null != episodeData && !episodeData.isEmpty) {
        // Free episodes are never shown as locked
        episodeData.data.forEach {
            // Changes the passed episode objects in place, so callers holding episodeData see the
            // cleared flags.
            if (it.vip == 0) it.lock = 0
        }
        episodeData.data.chunked(countOfSegment).forEachIndexed { index, items ->
            val from = index * countOfSegment
            // Only the last chunk can be short, e.g. 25 episodes at 3×4: 1-12, 13-24, 25-25.
            val to = min(from + countOfSegment, episodeData.data.size)
            segments.add(UDramaEpisodeSegment(drama, "%d-%d".format(from + 1, to), items))
        }
    }
    return segments
}
