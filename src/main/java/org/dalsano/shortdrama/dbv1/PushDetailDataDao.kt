/*
 * Gives Room access to t_pushdetail_v1: inserts, reads filtered by time window and limits with the
 * newest posttime first, an expiry scan for cleanup, and updates that set the show and click
 * counts outright.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PushDetailDataDao {

    /**
     * REPLACE overwrites the whole row, counts included. The inserts method below uses IGNORE
     * instead, so an existing row with the same dataid keeps its counts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createOrUpdate(vararg dataDao: PushDataDetail)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun inserts(vararg dataDao: PushDataDetail)

    /**
     * Matches rows whose start has passed and whose end is ahead or non-positive. Their counts
     * must not exceed their limits, so a count equal to its limit still matches, and a
     * non-positive limit means none. Requires topShow 1 and returns the newest row or null.
     */
    @Query("SELECT * FROM t_pushdetail_v1 where begintime <= :nowtime and (endTime >= :nowtime or endTime <=0)  and (showTimes <= maxShowLimit or maxShowLimit <= 0)  and (clicked <= maxClickLimit or maxClickLimit <= 0) and topShow == 1 order by posttime desc limit 1")
    fun queryAvaliableTopShowMsg(nowtime:Long) : PushDataDetail?

    @Query("SELECT * FROM t_pushdetail_v1 where begintime <= :nowtime and (endTime >= :nowtime or endTime <=0)  and (showTimes <= maxShowLimit or maxShowLimit <= 0)  and (clicked <= maxClickLimit or maxClickLimit <= 0)  order by posttime desc limit 6")
    fun queryAllAvaliables(nowtime:Long) : List<PushDataDetail>?

    @Query("SELECT * FROM t_pushdetail_v1 where begintime <= :nowtime and (endTime >= :nowtime or endTime <=0)  and (showTimes <= maxShowLimit or maxShowLimit <= 0)  and (clicked <= maxClickLimit or maxClickLimit <= 0)  order by posttime desc limit 1")
    fun queryAvaliable(nowtime:Long) : PushDataDetail?

    @Query("SELECT * FROM t_pushdetail_v1 where (endTime >= :nowtime or endTime <=0) and (showTimes <= maxShowLimit or maxShowLimit <= 0) and (clicked <= maxClickLimit or maxClickLimit <= 0) order by posttime desc ")
    fun allAvaliables(nowtime:Long) : List<PushDataDetail>

    /** 用来删除过期和失效**/
    @Query("SELECT * FROM t_pushdetail_v1 where (endTime > 0 and endTime < (:nowtime + 1800)) or (showTimes >= maxShowLimit and maxShowLimit > 0) order by posttime desc ")
    fun queryAllExpired(nowtime:Long) : List<PushDataDetail>

    /**
     * Sets the count to times rather than adding to it; a null pushId matches no row.
     */
    @Query("UPDATE t_pushdetail_v1 SET showTimes=:times WHERE dataid =:pushId")
    fun updateShowTimes(pushId: String?, times:Int)

    @Query("UPDATE t_pushdetail_v1 SET clicked=:times WHERE dataid =:pushId")
    fun updateClickTimes(pushId: String?, times:Int)

    @Delete
    fun delete(vararg dataDao: PushDataDetail)
}
