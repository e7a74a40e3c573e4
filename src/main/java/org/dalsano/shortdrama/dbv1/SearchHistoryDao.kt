package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchHistoryDao {
    /**
     * The REPLACE conflict strategy depends on the record's primary key, so re-inserting a record
     * with the same key replaces the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg record: SearchHistoryRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(record: SearchHistoryRecord)

    /**
     * Returns at most the 10 newest records for one content type.
     */
    @Query("SELECT * FROM t_searchhistory WHERE contentType = :contentType order by posttime desc limit 10")
    fun all(contentType:Int) : List<SearchHistoryRecord>

    /**
     * Leaves history for other content types intact.
     */
    @Query("DELETE FROM t_searchhistory WHERE contentType = :contentType")
    fun clear(contentType: Int)

    /**
     * Removes one word of one content type. A record made in memory still has id 0 after its
     * insert, so the row is found by its unique (key, contentType) pair, not by id.
     */
    fun delete(record: SearchHistoryRecord) {
        delete(record.key, record.contentType)
    }

    @Query("DELETE FROM t_searchhistory WHERE `key` = :key AND contentType = :contentType")
    fun delete(key: String, contentType: Int)
}
