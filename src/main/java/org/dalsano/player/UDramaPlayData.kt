/*
 * Bundles a drama, its optional cached episode content, the chosen episode and a start position.
 */
package org.dalsano.player

import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

data class UDramaPlayData(var dramaInfo: UNovel,
                          var resource: EpisodeContentCache?,
                          var episodeItem: UNovelChapter,
                          var seekPosition: Long = 0) {

    /**
     * Compares all four fields, so the same episode at a different seekPosition is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UDramaPlayData) return false

        if (dramaInfo != other.dramaInfo) return false
        if (resource != other.resource) return false
        if (episodeItem != other.episodeItem) return false

        return seekPosition == other.seekPosition
    }

    override fun hashCode(): Int {
        var result = dramaInfo.hashCode()
        // A null resource contributes 0 to the hash; each step multiplies by 31 before adding the
        // next field.
        result = 31 * result + (resource?.hashCode() ?: 0)
        result = 31 * result + episodeItem.hashCode()
        result = 31 * result + seekPosition.hashCode()
        return result
    }
}
