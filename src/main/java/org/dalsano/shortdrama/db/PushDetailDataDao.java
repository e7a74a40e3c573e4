/*
 * Room data access for t_pushdetail that saves rows, lists or deletes expired ones, picks
 * available ones for display and writes counters back by dataid. Non-positive endTime and limits
 * count as unlimited in every filter.
 */
package org.dalsano.shortdrama.db;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PushDetailDataDao {
    /**
     * REPLACE overwrites any row with the same dataid, counters included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void createOrUpdateData(PushDataDetail data);

    @Delete
    void delete(PushDataDetail data);

    @Delete
    void deleteAll(List<PushDataDetail> infoList);

    /**
     * Also removes rows ending within 1800 of nowtime: with nowtime 1000, endTime 2500 is deleted
     * since 2500 < 2800. Click counts play no part.
     */
    @Query("DELETE FROM t_pushdetail  where (endTime > 0 and endTime < (:nowtime + 1800)) or (showTimes >= maxShowLimit and maxShowLimit > 0)")
    void deleteAllExpired(long nowtime);

    /**
     * Counters equal to their limit still match here, unlike the strict less-than in isAvaliable.
     */
    @NonNull
    @Query("SELECT * FROM t_pushdetail where (endTime >= :nowtime or endTime <=0) and (showTimes <= maxShowLimit or maxShowLimit <= 0) and (clicked <= maxClickLimit or maxClickLimit <= 0) order by posttime desc ")
    List<PushDataDetail> queryAllAvaliable(long nowtime);

    @NonNull
    @Query("SELECT * FROM t_pushdetail where (endTime > 0 and endTime < (:nowtime + 1800)) or (showTimes >= maxShowLimit and maxShowLimit > 0) order by posttime desc ")
    List<PushDataDetail> queryAllExpired(long nowtime);


    //仅查询首图已缓存到本地的最新一条
    @Query("SELECT * FROM t_pushdetail where begintime <= :nowtime and (endTime >= :nowtime or endTime <=0) and length(imageCachePath)>4 and (showTimes <= maxShowLimit or maxShowLimit <= 0)  and (clicked <= maxClickLimit or maxClickLimit <= 0)  order by posttime desc limit 1")
    PushDataDetail queryAvaliable(long nowtime);

    /**
     * Sets the absolute count rather than adding to it, so pass the value read after onExposed.
     */
    @Query("UPDATE t_pushdetail SET showTimes=:times WHERE dataid =:pushId")
    void updateShowTimes(String pushId, int times);

    @Query("UPDATE t_pushdetail SET clicked=:times WHERE dataid =:pushId")
    void updateClickTimes(String pushId, int times);
}
