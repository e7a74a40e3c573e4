/*
 * Wraps a chapter with its cover and resume offset, deriving lock state and a stripped video id;
 * equality and hashing follow only the chapter.
 */
package org.dalsano.player.yt

import org.dalsano.shortdrama.dbv1.UNovelChapter

class YTDramaVideoModel(
    var cover: String,
    var episodeItem: UNovelChapter,
    var seekPosition: Long = 0
) {
    fun isVIP(): Boolean {
        return episodeItem.lock != 0;
    }

    /**
     * Any nonzero lock gives an empty id; otherwise "yt_abc" becomes "abc", and ids without that
     * prefix pass through unchanged.
     */
    val ytVideoId: String
        get() {
            if (isVIP()) {
                return ""
            }
            return episodeItem.episode_id.removePrefix("yt_")
        }

    fun order(): Int {
        return episodeItem.order;
    }

    override fun hashCode(): Int {
        return episodeItem.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != YTDramaVideoModel::class.java) {
            return false
        }

        val _other = (other as YTDramaVideoModel);
        if (episodeItem != _other.episodeItem) {
            return false
        }
        return true
    }

    /**
     * These mutable flags sit outside equals and hashCode, so toggling them never changes set or
     * map membership.
     */
    var log5S:Boolean = false
    var logStart:Boolean = false
    var logComplete:Boolean = false
    var logFully:Boolean = false

}
