/*
 * Room DAO over t_reader_groups, with blocking reads and writes of FavGroup rows plus LiveData and
 * Flow queries that emit again when the table changes. Sorted queries quote the order column in
 * backticks because ORDER is an SQL keyword. Several queries drop rows with negative groupIds.
 */
package org.dalsano.shortdrama.dbv1

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupDao {

    /**
     * With REPLACE, inserting a groupId that already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookGroup: FavGroup)

    @Update
    fun update(vararg dramaGroup: FavGroup)

    @Query("SELECT * FROM t_reader_groups ORDER BY `order`")
    fun getAll(): List<FavGroup>

    /**
     * Takes a Long even though groupId is an Int. Returns null when no row matches.
     */
    @Query("select * from t_reader_groups where groupId = :id")
    fun getByID(id: Long): FavGroup?

    @Query("select * from t_reader_groups where groupName = :groupName")
    fun getByName(groupName: String): FavGroup?

    @Query("select groupName from t_reader_groups where groupId > 0 and (groupId & :id) > 0")
    fun getGroupNames(id: Long): List<String>

    @Delete
    fun delete(vararg dramaGroup: FavGroup)

    /**
     * Adds up only the non-negative groupIds, so a row with id -1 is left out.
     */
    @Query("SELECT sum(groupId) FROM t_reader_groups where groupId >= 0")
    fun getIdsSum(): Long

    /**
     * Returns the highest order value among rows with groupId of 0 or more.
     */
    @Query("SELECT MAX(`order`) FROM t_reader_groups where groupId >= 0")
    fun getMaxOrder(): Int

    /**
     * Despite its name, it returns every row, including hidden rows and negative ids. The embedded
     * newlines are only whitespace to SQL.
     */
    @Query("\n        SELECT * FROM t_reader_groups\n        ORDER BY `order`")
    fun getShow(): LiveData<List<FavGroup>>

    @Query(
        "\n        SELECT * FROM t_reader_groups WHERE groupId=-1\n" +
                "        ORDER BY `order`"
    )
    /**
     * Observes only the row whose groupId is -1.
     */
    fun getDefaultShow(): LiveData<List<FavGroup>>

    // 启用
    @Query("update t_reader_groups set show = 1 where groupId = :groupId")
    fun enableGroup(groupId: Long)


    /**
     * Emits the non-negative groups in order. flowAll below differs only in also keeping negative
     * ids.
     */
    @Query("SELECT * FROM t_reader_groups where groupId >= 0 ORDER BY `order`")
    fun flowSelect():Flow<List<FavGroup>>

    @Query("SELECT * FROM t_reader_groups ORDER BY `order`")
    fun flowAll():Flow<List<FavGroup>>

}
