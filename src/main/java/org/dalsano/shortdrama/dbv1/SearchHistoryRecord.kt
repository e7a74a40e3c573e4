package org.dalsano.shortdrama.dbv1

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One search word of one content type (drama, novel ...). The pair (key, contentType) is unique, so
 * saving the same word again replaces its row and moves it to the top by posttime.
 */
@Entity(
    tableName = "t_searchhistory",
    indices = [
        Index(value = ["contentType"], unique = false),
        Index(value = ["key", "contentType"], unique = true),
    ]
)
class SearchHistoryRecord {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var key: String = ""

    var contentType: Int = 0

    var posttime: Long = System.currentTimeMillis()

    override fun toString(): String = key
}
