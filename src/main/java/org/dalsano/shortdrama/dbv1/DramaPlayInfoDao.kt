/*
 * Room access to t_drama_playinfo: a lookup by drama_id, aggregate counters and an upsert. The SUM
 * and MAX queries have no WHERE clause, so each result spans every row in the table, whatever its
 * uid.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DramaPlayInfoDao {
    @Query("SELECT * FROM t_drama_playinfo WHERE drama_id=:id")
    fun data(id: String): DramaPlayInfo?

    @Query("SELECT SUM(playCount) AS totalPlayCount FROM t_drama_playinfo")
    fun getTotalStartPlayCount(): Long

    @Query("SELECT SUM(rewardSuccess) AS totalRewardSuccess FROM t_drama_playinfo")
    fun getTotalRewardSuccess(): Long

    @Query("SELECT SUM(openPay) AS totalOpenPay FROM t_drama_playinfo")
    fun getTotalOpenPayCount(): Long

    @Query("SELECT SUM(openPayInfo) AS totalOpenPayInfo FROM t_drama_playinfo")
    fun getTotalOpenPayInfoCount(): Long

    @Query("SELECT  MAX(dramaRewardLoadDelay) AS maxDramaRewardLoadDelay FROM t_drama_playinfo")
    fun getMaxDramaRewardLoadDelay(): Long

    /**
     * REPLACE deletes any existing row with the same drama_id before inserting, so the whole
     * record is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: DramaPlayInfo)
}
