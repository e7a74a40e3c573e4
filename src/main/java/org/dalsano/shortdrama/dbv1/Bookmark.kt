/*
 * Stores per-novel reading bookmarks as a Room table that is also Parcelable. The chapter is kept
 * as a GSON string, which getChapter parses on demand.
 */
package org.dalsano.shortdrama.dbv1

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.dalsano.core.extension.GSON

@Parcelize
@Entity(
    tableName = "bookmarks",
    indices = [Index(value = ["chapterName", "bookText"], unique = false)]
)
/**
 * readTime is the creation time in milliseconds and the primary key, so update, delete and REPLACE
 * inserts all match rows by it.
 */
data class Bookmark(
    @PrimaryKey
    var readTime: Long = System.currentTimeMillis(),
    var novelId: String = "",
    var readoffset: Int = 0,
    var bookName: String = "",
    var bookAuthor: String = "",
    var bookText: String = "",
    var content: String = "",
    var chapterId: String = "",
    var chapterName: String = "",
    var chapterIdx: Int = 0,
    var chapterJson: String? = "",
) : Parcelable {
    /**
     * Any exception while parsing chapterJson yields null instead of propagating.
     */
    fun getChapter(): UNovelChapter? {
        return kotlin.runCatching {
            GSON.fromJson(chapterJson, UNovelChapter::class.java)
        }.getOrNull()
    }
}
