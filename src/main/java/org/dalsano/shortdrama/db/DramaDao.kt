/*
 * Declares the Room queries over t_dramas, which keeps play history and favourites in one table; a
 * row is a favourite when favFlag is 1. One-shot methods return lists or single rows. The Flow
 * methods emit again whenever Room sees the table change, and flowByGroup maps a group id to one
 * of them. Clearing favourites deletes whole rows, so their progress and lastTime go with them.
 */
package org.dalsano.shortdrama.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DramaDao {

    /**
     * REPLACE overwrites any row that has the same primary key. The caller must pass the full
     * current state, including favFlag and progress, or that state is lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: DramaInfo)

    @Delete
    fun delete(vararg book: DramaInfo)

    @Query("SELECT * FROM t_dramas")
    fun getAll(): List<DramaInfo>


    /**
     * 返回收藏的剧
     */
    @Query("SELECT * FROM t_dramas where favFlag= 1")
    fun getAllFav(): List<DramaInfo>?

    @Query("DELETE FROM t_dramas where favFlag= 1")
    fun clearAllFavs()

    /**
     * 是否收藏过特定剧
     */
    @Query("select 1 from t_dramas where id = :dramaId and favFlag = 1")
    fun isFav(dramaId: Int): Boolean?

    /**
     * 返回最近一次播放的历史记录
     */
    @Query("select * from t_dramas  order by lastTime desc limit 1")
    fun recentlyPlaying(): DramaInfo?

    /**
     * 返回收藏过的剧信息
     */
    @Query("SELECT * FROM t_dramas WHERE id = :dramaId and favFlag = 1 limit 1")
    fun favDrama(dramaId: Int): DramaInfo?


    /**
     * 返回指定剧信息
     */
    @Query("SELECT * FROM t_dramas WHERE id = :dramaId limit 1")
    fun dramaInfo(dramaId: Int): DramaInfo?

    /**
     * 以 Flow 形式查询所有剧
     */
    @Query("SELECT * FROM t_dramas")
    fun flowAll(): Flow<List<DramaInfo>>

    /**
     * 以 Flow 形式查询所有收藏的剧
     */
    @Query("SELECT * FROM t_dramas WHERE favFlag = 1")
    fun flowAllFavs(): Flow<List<DramaInfo>>

    /**
     * iscompleted 1 marks finished series and 0 marks ongoing ones. A row with any other value
     * appears in neither list.
     */
    @Query("SELECT * FROM t_dramas WHERE favFlag = 1 and iscompleted = 1")
    fun flowEndFavs(): Flow<List<DramaInfo>>

    @Query("SELECT * FROM t_dramas WHERE  favFlag = 1 and iscompleted = 0")
    fun flowNotEndFavs(): Flow<List<DramaInfo>>

    @Query("SELECT * FROM t_dramas WHERE favFlag = 1 and groupId=:group")
    fun flowFavsByUserGroup(group: Long): Flow<List<DramaInfo>>

    //按分组查询收藏：内置分组（全部、完结、连载）走各自的查询，其余按用户分组
    fun flowByGroup(groupId: Long): Flow<List<DramaInfo>> {
        // The built-in negative ids each pick a fixed query, and any other id is treated as a user
        // group. For example, -2 gives finished favourites and 5 gives favourites whose groupId is
        // 5.
        return when (groupId) {
            DramaGroup.IdAll -> flowAllFavs()
            DramaGroup.IdEnd -> flowEndFavs()
            DramaGroup.IdNotEnd -> flowNotEndFavs()
            else -> flowFavsByUserGroup(groupId)
        }
    }

    //保存播放进度
    @Query("UPDATE t_dramas set lastWatchPosition =:playingPosition  where id=:dramaId")
    fun upPlayProgress(dramaId: Int, playingPosition: Long)


    //查询分集数据为空的剧
    @Query("SELECT * FROM t_dramas WHERE episode_data IS NULL OR episode_data = ''")
    fun emptyEpisodes(): List<DramaInfo>?
}
