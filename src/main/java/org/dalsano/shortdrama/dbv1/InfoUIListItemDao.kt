/*
 * Room DAO for InfoUIListItem rows, offering a query for items that can show now (highest orderId
 * first), plus insert, update, delete and removal of expired items.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface InfoUIListItemDao {
    // 可用的
    @Query(
        "SELECT * FROM t_userinfo_listItem where clicked < maxClickLimit and " +
        "(endTime > :nowtime or endTime <=0) and (startTime <= 0 or startTime < :nowtime) " +
        "order by orderId desc")
    /**
     * Applies the same rules as InfoUIListItem.canShow, but in SQL, so nowtime must be in seconds.
     */
    fun allAvaliables(nowtime:Long): List<InfoUIListItem>

    /**
     * With ABORT, inserting an id that already exists fails instead of overwriting the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(infoItem: InfoUIListItem)

    @Update
    fun update(vararg infoItem: InfoUIListItem)

    @Delete
    fun delete(vararg infoItem: InfoUIListItem)

    /**
     * Rows whose endTime is 0 or less never count as expired here.
     */
    @Query("delete from t_userinfo_listItem where endTime > 0 and endTime <:now")
    fun deleteExpired(now: Long)

}
