/*
 * Room row holding readTime per device and book, keyed by the pair.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Entity

@Entity(primaryKeys = ["deviceId","bookId"],
    tableName = "t_read_data")
data class ReadRecord(
    var deviceId: String = "",
    var bookId: String = "",
    var readTime: Long = 0L)
