package org.dalsano.shortdrama.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * The drama shelf groups of the older database (drama_groups); the built-in groups have negative
 * ids (see AppDatabase.dbCallback), user groups are bit flags above 0.
 */
@Dao
interface DramaGroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg groups: DramaGroup)

    @Update
    fun update(vararg groups: DramaGroup)

    @Delete
    fun delete(vararg groups: DramaGroup)

    @Query("SELECT * FROM drama_groups ORDER BY `order`")
    fun getAll(): List<DramaGroup>

    @Query("select * from drama_groups where groupId = :id")
    fun getByID(id: Long): DramaGroup?

    @Query("select * from drama_groups where groupName = :name")
    fun getByName(name: String): DramaGroup?

    @Query("select groupName from drama_groups where groupId > 0 and (groupId & :groupId) > 0")
    fun getGroupNames(groupId: Long): List<String>

    @Query("SELECT sum(groupId) FROM drama_groups where groupId >= 0")
    fun getIdsSum(): Long

    @Query("SELECT MAX(`order`) FROM drama_groups where groupId >= 0")
    fun getMaxOrder(): Int

    @Query("\n        SELECT * FROM drama_groups\n        ORDER BY `order`")
    fun getShow(): LiveData<List<DramaGroup>>

    @Query("\n        SELECT * FROM drama_groups WHERE groupId=-1\n        ORDER BY `order`")
    fun getDefaultShow(): LiveData<List<DramaGroup>>

    @Query("update drama_groups set show = 1 where groupId = :groupId")
    fun enableGroup(groupId: Long)

    @Query("SELECT * FROM drama_groups where groupId >= 0 ORDER BY `order`")
    fun flowSelect(): Flow<List<DramaGroup>>

    @Query("SELECT * FROM drama_groups ORDER BY `order`")
    fun flowAll(): Flow<List<DramaGroup>>
}
