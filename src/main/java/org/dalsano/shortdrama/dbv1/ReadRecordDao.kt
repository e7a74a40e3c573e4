/*
 * Gives Room access to t_read_data, whose rows are keyed by device and book.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ReadRecordDao {

    /**
     * REPLACE overwrites readTime for an existing device and book pair, so callers store the
     * total, not a delta.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg readRecord: ReadRecord)

    @Update
    fun update(vararg record: ReadRecord)

    @Delete
    fun delete(vararg record: ReadRecord)

    @Query("select * from t_read_data")
    fun getAll(): List<ReadRecord>

    /**
     * Sums across all devices. SQL SUM over no rows is NULL, hence the nullable result.
     */
    @Query("select sum(readTime) from t_read_data where bookId = :bookId")
    fun getReadTime(bookId: String): Long?

    @Query("select readTime from t_read_data where deviceId = :androidId and bookId = :bookId")
    fun getReadTime(androidId: String, bookId: String): Long?

    @Query("select sum(readTime) from t_read_data")
    fun getAllTime(): Long

    @Query("delete from t_read_data")
    fun clear()

    @Query("delete from t_read_data where bookId = :bookId")
    fun deleteByName(bookId: String)
}
