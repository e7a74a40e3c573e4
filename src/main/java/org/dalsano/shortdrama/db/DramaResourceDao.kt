/*
 * Blocking Room reads and writes on t_drama_resources, looked up by dramaId and episodeId.
 */
package org.dalsano.shortdrama.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DramaResourceDao {

    /**
     * Returns null when no row matches; limit 1 keeps one row if several share the pair.
     */
    @Query("SELECT * FROM t_drama_resources WHERE dramaId = :dramaId and episodeId = :episodeId limit 1")
    fun dramaResource(dramaId: Int, episodeId: Int): DramaResource?

    @Query("DELETE FROM t_drama_resources WHERE updatedBy <=:beforeTime")
    fun deleteBefore(beforeTime: Long)

    /**
     * REPLACE overwrites any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg resources: DramaResource)
}
