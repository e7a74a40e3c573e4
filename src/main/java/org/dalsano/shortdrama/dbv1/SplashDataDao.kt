/*
 * Gives Room access to t_splashes with the same insert, filter, expiry and update shape as the
 * push-detail DAO, keyed by a Long dataid.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SplashDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createOrUpdate(vararg dataDao: SplashData)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun inserts(vararg dataDao: SplashData)

    /**
     * Unlike the push-detail queries, counts must be strictly below positive limits; for example,
     * showTimes 3 with maxShowLimit 3 is excluded.
     */
    @Query("SELECT * FROM t_splashes where begintime <= :nowtime and (endTime >= :nowtime or endTime <=0)  and (showTimes < maxShowLimit or maxShowLimit <= 0)  and (clicked < maxClickLimit or maxClickLimit <= 0)  order by posttime desc limit 6")
    fun queryAllAvaliables(nowtime:Long) : List<SplashData>?

    @Query("SELECT * FROM t_splashes where begintime <= :nowtime and (endTime >= :nowtime or endTime <=0)  and (showTimes < maxShowLimit or maxShowLimit <= 0)  and (clicked < maxClickLimit or maxClickLimit <= 0)  order by posttime desc limit 1")
    fun queryAvaliable(nowtime:Long) : SplashData?

    @Query("SELECT * FROM t_splashes where (endTime >= :nowtime or endTime <=0) and (showTimes < maxShowLimit or maxShowLimit <= 0) and (clicked < maxClickLimit or maxClickLimit <= 0) order by posttime desc limit 5")
    fun allAvaliables(nowtime:Long) : List<SplashData>

    /**
     * 1800 is added to nowtime, so a row ending that far ahead already counts as expired: with
     * nowtime 1000, endTime 2500 is selected and 2800 is not. Rows at a positive show limit are
     * included, and click counts play no part.
     */
    @Query("SELECT * FROM t_splashes where (endTime > 0 and endTime < (:nowtime + 1800)) or (showTimes >= maxShowLimit and maxShowLimit > 0) order by posttime desc ")
    fun queryAllExpired(nowtime:Long) : List<SplashData>

    @Query("UPDATE t_splashes SET showTimes=:times WHERE dataid =:dataid")
    fun updateShowTimes(dataid:Long, times:Int)

    @Query("UPDATE t_splashes SET clicked=:times WHERE dataid =:dataid")
    fun updateClickTimes(dataid:Long, times:Int)

    @Delete
    fun delete(vararg dataDao: SplashData)
}
