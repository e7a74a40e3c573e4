/*
 * Holds the serializable input for starting local audiobook playback, with three comparison
 * levels: the same book id, then the same book, chapter and listen mode, then all of those plus an
 * offset within 2. The companion builds an instance from a favorited novel's last watched episode.
 * isReady requires an id, book data and an audio-ready chapter.
 */
package org.dalsano.shortdrama.reader.audio.wv

import java.io.Serializable
import org.dalsano.quavitix.artmoze.optString
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter

/**
 * 启动本地有声书播放时的输入数据.
 */
data class WvAudioStartData(
    var srcBookId: String? = "", // 来源书籍的id
    var bookData: UNovel? = null, // 来源书籍数据
    var readingChapter: UNovelChapter? = null, // 阅读进度章节
    var offset: Long = 0L, // 进度
    var total: Long = 1L, // 音频时长
    var realListen: Boolean = false, // 是否为真实收听
) : Serializable {
    /**
     * A null chapter fails, because a null isAudioReady is not equal to true.
     */
    fun isReady(): Boolean =
        !(this.srcBookId.isNullOrEmpty() || this.bookData == null || this.readingChapter?.isAudioReady != true)

    /** 判断id是否与播放数据一样(判断是否是同一本书) */
    fun isSameBookId(other: WvAudioStartData?): Boolean {
        if (other == null) return false
        if (this === other) return true

        if (srcBookId != other.srcBookId) return false

        return true
    }

    /**
     * 判断是否处于当前播放的同一条音频上(进度相差不超过2).
     * @see isPlayDataEquals
     * */
    fun isSameInPlaying(other: WvAudioStartData?): Boolean {
        if (other == null) return false
        if (this === other) return true

        if (srcBookId != other.srcBookId) return false
        if (readingChapter != other.readingChapter) return false
        if (realListen != other.realListen) return false
        // Example: offsets 100 and 102 still match, but 100 and 103 do not.
        if (kotlin.math.abs(this.offset - other.offset) > 2L) {
            return false
        }

        return true
    }

    /**
     * 判断播放数据是否一致
     * @param other WvAudioStartData
     * @return Boolean （id, 章节, 是否真实收听）一致
     */
    fun isPlayDataEquals(other: WvAudioStartData?): Boolean {
        if (other == null) return false
        if (this === other) return true

        if (srcBookId != other.srcBookId) return false
        if (readingChapter != other.readingChapter) return false
        if (realListen != other.realListen) return false

        return true
    }

    companion object {
        /**从一个收藏的book生成播放参数*/
        fun createFromAudioFavBook(favBook: UNovel): WvAudioStartData {
            val startData = WvAudioStartData()
            val lastWatchEpisode = favBook.lastWatchEpisode
            if (lastWatchEpisode != null) {
                // 章节记录的音频时长, 解析失败时为0
                startData.total = runCatching {
                    // A null other or text that cannot be parsed gives 0, so total can be 0 here,
                    // while the branch with no episode uses 1.
                    lastWatchEpisode.other?.optString("mp3Time", "0")?.toInt() ?: 0
                }.getOrDefault(0).toLong()

                startData.offset = favBook.lastWatchOffset
            } else {
                startData.total = 1L
                startData.offset = 0
            }
            startData.srcBookId = favBook.id
            startData.readingChapter = lastWatchEpisode
            // Only the exact string "1" counts as real listening.
            startData.realListen = favBook.other.optString("realListen", "0") == "1"
            startData.bookData = favBook
            // Only a chapter that already has a non-empty novel_id is overwritten with the
            // favorite's id.
            if (!startData.readingChapter?.novel_id.isNullOrEmpty()) {
                startData.readingChapter?.novel_id = favBook.id
            }
            return startData
        }
    }
}
