/*
 * Holds one chapter's metadata as a serializable bean and converts it into a UNovelChapter.
 * toUNovelChapter passes the ids, name and a shifted index to the constructor and packs most
 * remaining fields as text into the other map, so audio, CDN and status details are read back by
 * key.
 */
package org.jalbelia.module.novel.wv.data

import androidx.room.Ignore

import java.io.Serializable

import kotlin.math.max

import org.dalsano.shortdrama.dbv1.UNovelChapter

/**
 * 章节信息
 */
class WvChapter : Serializable {
    var novel_id: String = ""
    var id: Long = 0L
    var updateDate: String = ""
    var mp3Time = 0
    var mp3Exist = 0
    var contentstatus = 0
    var wordCount = 0
    var cdnUrl: String = ""
    var s3exist = 0
    var version = 0
    var isVip = 0
    var bookid: String = ""
    var mp3Path: String? = ""
    var mp3Sex = 0
    var volumeId = 0
    var name: String = ""
    var status: String = ""
    var createDate: String = ""
    var mp3CreateDate: String? = ""
    var chapterindex = 0

    @Ignore
    fun isAudioReady():Boolean {
        // Audio counts as ready only with a non-empty path and a positive duration, so a null path
        // or an mp3Time of 0 gives false.
        return !mp3Path.isNullOrEmpty() && mp3Time > 0
    }

    fun isVipChapter(): Boolean {
        return 1 == isVip
    }

    fun toUNovelChapter():UNovelChapter {
        // The last argument is chapterindex minus one, floored at zero, so index 5 becomes 4 and
        // both 1 and 0 become 0.
        val chapter = UNovelChapter(novel_id, id.toString(), name, "", 0, max(0, chapterindex - 1))
        chapter.contentType = 1
        // The nullable mp3 fields are stored as empty strings so every map value is non-null, and
        // numbers are stored as their decimal text; wordCount and chapterindex are not copied into
        // this map.
        chapter.other = mapOf<String,String>(Pair("mp3Time",mp3Time.toString()),
            Pair("updateDate",updateDate),
            Pair("mp3Exist",mp3Exist.toString()),
            Pair("mp3CreateDate",mp3CreateDate ?: ""),
            Pair("cdnUrl",cdnUrl),
            Pair("contentstatus",contentstatus.toString()),
            Pair("s3exist",s3exist.toString()),
            Pair("version",version.toString()),
            Pair("isVip",isVip.toString()),
            Pair("bookid",bookid),
            Pair("mp3Path",mp3Path ?: ""),
            Pair("mp3Sex",mp3Sex.toString()),
            Pair("volumeId",volumeId.toString()),
            Pair("name",name),
            Pair("status",status),
            Pair("createDate",createDate))

        return chapter
    }
}
