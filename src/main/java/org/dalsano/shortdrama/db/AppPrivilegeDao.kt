/*
 * Room access to t_privilege: a batch insert that overwrites rows by privilegeId, a full delete,
 * and two full reads, one observable and one blocking.
 */
package org.dalsano.shortdrama.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AppPrivilegeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subprivilege: List<AppPrivilege>)

    @Query("SELECT * FROM t_privilege")
    fun getAll(): Flow<List<AppPrivilege>>

    /**
     * Not suspend and not a Flow, so this read blocks the calling thread.
     */
    @Query("SELECT * FROM t_privilege")
    fun all(): List<AppPrivilege>

    @Query("DELETE FROM t_privilege")
    suspend fun deleteAll()
}
