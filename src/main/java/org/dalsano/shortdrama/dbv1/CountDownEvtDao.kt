/*
 * Room data-access interface for the t_countdown_evt table of CountDownEvent rows, used to pick
 * countdowns that are due for a reminder. Each window query keeps events whose endTime is still
 * after utcNow and within a span, from 300 up to 4 × 3600, which fits the minute and hour labels
 * only if times are in seconds. All but the 5-minute query also require utcNow minus lastTime to
 * reach a gap, 600 to 7200. The windows overlap, so an event 200 ahead matches every query whose
 * gap is met.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.dalsano.shortdrama.toppush.CountDownEvent

@Dao
interface CountDownEvtDao {

    @Query("select count(*) from t_countdown_evt")
    fun getCount(): Int

    /**
     * Returns a list, empty when no row has this id.
     */
    @Query("select * from t_countdown_evt where id = :id")
    fun getData(id: String): List<CountDownEvent>

    @Query("select * from t_countdown_evt")
    fun getAll(): List<CountDownEvent>

    /**
     * Deletes every row sharing the groupId; an unknown groupId deletes nothing.
     */
    @Query("delete from t_countdown_evt where groupId = :groupId")
    fun deleteByGroupId(groupId: String)

    /**
     * 清空且只清空已过期的 event
     */
    @Query("delete from t_countdown_evt where endTime <= :utcNow")
    fun deleteExpired(utcNow: Long)

    // ------------------如果是5分钟内存在-----------------------------
    @Query("SELECT * FROM t_countdown_evt WHERE (endTime - :utcNow) <= 300 AND endTime > :utcNow")
    fun getLess5MinData(utcNow: Long): List<CountDownEvent>

    // ------------------如果是15分钟内存在------每10分钟弹一次-----------------------
    @Query("SELECT * FROM t_countdown_evt WHERE (endTime - :utcNow) <= 900 AND endTime > :utcNow AND :utcNow -lastTime >= 600")
    fun getLess15MinData(utcNow: Long): List<CountDownEvent>

    // ------------------如果是半小时内存在---------每15分钟弹一次--------------------
    @Query("SELECT * FROM t_countdown_evt WHERE (endTime - :utcNow) <= 1800  AND endTime > :utcNow AND :utcNow -lastTime >= 900")
    fun getLess30MinData(utcNow: Long): List<CountDownEvent>

    // ------------------如果是1小时内存在------每半小时弹一次-----------------------
    @Query("SELECT * FROM t_countdown_evt WHERE (endTime - :utcNow) <= 3600  AND endTime > :utcNow AND :utcNow -lastTime >= 1800")
    fun getLess1HourData(utcNow: Long): List<CountDownEvent>

    // ------------------如果是2小时内存在------1小时弹一次-----------------------
    @Query("SELECT * FROM t_countdown_evt WHERE (endTime - :utcNow) <= 2 * 3600  AND endTime > :utcNow AND :utcNow -lastTime >= 3600")
    fun getLess2HourData(utcNow: Long): List<CountDownEvent>

    // ------------------如果是4小时内存在-------2小时弹一次-----------------------
    @Query("SELECT * FROM t_countdown_evt WHERE (endTime - :utcNow) <= 4 * 3600  AND endTime > :utcNow AND :utcNow -lastTime >= 7200")
    fun getLess4HourData(utcNow: Long): List<CountDownEvent>

    /**
     * Sets lastTime, which the 15-minute to 4-hour queries subtract from utcNow; e.g. after
     * updateShowTime(id, 10000), getLess15MinData matches this row again only once utcNow reaches
     * 10600. The 5-minute query ignores lastTime, so it matches on every call.
     */
    @Query("update t_countdown_evt set lastTime=:showTime where id = :id ")
    fun updateShowTime(id: String, showTime: Long)

    /**
     * Update and delete match rows by the entity's primary key; objects with no stored row change
     * nothing.
     */
    @Update
    fun update(bookmark: CountDownEvent)

    /**
     * With IGNORE, a row whose key already exists is kept and the new one dropped, so inserting an
     * event again does not reset its lastTime.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg t_countdown_evt: CountDownEvent)

    @Delete
    fun delete(vararg bookmark: CountDownEvent)


}
