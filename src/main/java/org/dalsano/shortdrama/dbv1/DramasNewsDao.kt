/*
 * Room access to the t_dramas_news table: list all rows, look up or delete by newsId, upsert, and
 * wipe every row with clear().
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DramasNewsDao {
    @Query("SELECT * FROM t_dramas_news")
    fun all(): List<FollowingDramaNews>

    /**
     * limit 1 returns the first match, or null when no row has that newsId.
     */
    @Query("SELECT * FROM t_dramas_news WHERE newsId = :newsId limit 1")
    fun data(newsId: Int): FollowingDramaNews?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg record: FollowingDramaNews)

    @Query("DELETE FROM t_dramas_news")
    fun clear()

    @Query("DELETE FROM t_dramas_news WHERE newsId = :newsId")
    fun delete(newsId: Int)
}
