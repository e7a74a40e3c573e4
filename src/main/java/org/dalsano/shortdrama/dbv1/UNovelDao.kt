/*
 * Reads and writes novel rows in t_u_novels through Room. Rows serve as favourites when favFlag is
 * 1 and as history when lastTime is above 0, and contentType separates kinds of content. The Flow
 * queries emit again whenever Room sees the table change. Plain queries block, so callers must run
 * them off the main thread.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface UNovelDao {

    @Query("SELECT * FROM t_u_novels WHERE id = :novel_id limit 1")
    fun novel(novel_id: String): UNovel?

    @Query("SELECT * FROM t_u_novels WHERE id = :novel_id and favFlag = 1 limit 1")
    fun favNovel(novel_id: String): UNovel?

    @Query("SELECT * FROM t_u_novels WHERE favFlag = 1")
    fun flowAllFavs(): Flow<List<UNovel>>

    @Query("SELECT * FROM t_u_novels WHERE favFlag = 1 and groupId=:group")
    fun flowFavsByUserGroup(group: Int): Flow<List<UNovel>>

    @Query("SELECT * FROM t_u_novels WHERE favFlag = 1 and iscompleted = 1")
    fun flowEndFavs(): Flow<List<UNovel>>

    @Query("SELECT * FROM t_u_novels WHERE  favFlag = 1 and iscompleted = 0")
    fun flowNotEndFavs(): Flow<List<UNovel>>

    /**
     * A plain default method that only forwards to the group query, so it adds no SQL of its own.
     */
    fun flowByGroup(groupId: Int): Flow<List<UNovel>> {
        return flowFavsByUserGroup(groupId)
    }

    @Query("SELECT * FROM t_u_novels where favFlag= 1")
    fun getAllFavs(): MutableList<UNovel>?

    @Query("select 1 from t_u_novels where id = :novel_id and favFlag = 1")
    fun isFav(novel_id: String): Boolean?

    @Query("select 1 from t_u_novels where id = :novel_id")
    fun has(novel_id: String): Boolean?

    @Query("SELECT * FROM t_u_novels")
    fun flowAll(): Flow<MutableList<UNovel>?>

    /**
     * Removes the row outright, dropping its favourite flag and history together.
     */
    @Query("DELETE FROM t_u_novels where id =:novel_id")
    fun deleteById(novel_id: String)

    /**
     * lastTime above 0 marks a row that has been opened. Results are newest first and capped at
     * 50; the key is a substring match on title.
     */
    @Query("SELECT * FROM t_u_novels where lastTime > 0  and contentType = :contentType and title like '%' || :key || '%' order by lastTime desc limit 50")
    fun searchHistoryWithContentType(contentType: Int,key: String): List<UNovel>

    @Query("SELECT * FROM t_u_novels where lastTime > 0 order by lastTime desc limit 50")
    fun getAllHistory(): List<UNovel>

    @Query("SELECT * FROM t_u_novels where lastTime > 0 and contentType = :contentType order by lastTime desc limit 50")
    fun historyWithContentType(contentType:Int): List<UNovel>

    /**
     * There is no lastTime filter here, so if no row of this contentType has been opened, the row
     * returned can have lastTime 0.
     */
    @Query("SELECT * FROM t_u_novels where contentType = 1 ORDER BY lastTime DESC limit 1")
    fun getLastReadBook():UNovel?

    @Query("select * from t_u_novels where contentType = 0  AND lastTime > 0")
    fun dramaHasWatched(): List<UNovel>

    /**
     * Like getLastReadBook, this picks the row with the largest lastTime among contentType 0,
     * without requiring lastTime above 0.
     */
    @Query("select * from t_u_novels where contentType = 0 order by lastTime desc limit 1")
    fun recentlyPlaying(): UNovel?

    @Query("UPDATE t_u_novels set lastWatchOffset =:lastWatchOffset, lastTime =:lastTime  where id =:novel_id")
    fun upProgress(novel_id: String, lastWatchOffset: Long, lastTime: Long)

    /**
     * REPLACE deletes any row with the same primary key and writes the new one, so columns not set
     * on the passed object are lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: UNovel)

    /**
     * ABORT makes the insert throw on an existing id instead of overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertOnly(vararg book: UNovel)

    /**
     * Changes only the guess_like column and leaves the rest of the row as it is.
     */
    @Query("UPDATE t_u_novels SET guess_like = :guess_like WHERE id = :novel_id ")
    fun updateGuessLike(novel_id: String, guess_like: String)

    @Update
    fun update(vararg book: UNovel)

    @Delete
    fun delete(vararg book: UNovel)

    /**
     * Deletes whole favourite rows rather than clearing favFlag, so their progress and history go
     * too.
     */
    @Query("DELETE FROM t_u_novels where favFlag = 1")
    fun clearAllFavs()

    /**
     * Matches rows with an episode count of zero or below.
     */
    @Query("SELECT * FROM t_u_novels WHERE total_episodes <=0")
    fun emptyEpisodes(): MutableList<UNovel>?
}
