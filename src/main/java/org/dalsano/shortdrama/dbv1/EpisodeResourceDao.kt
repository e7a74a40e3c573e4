/*
 * Room access to episode_contents: lookups by novel_id and episodeId, an upsert, and bulk cleanup
 * deletes.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EpisodeResourceDao {

    @Query("select * from episode_contents where novel_id = :novel_id AND episodeId = :episodeId")
    fun dramaResource(novel_id: String, episodeId: String): EpisodeContentCache?

    @Query("select * from episode_contents where novel_id = :novel_id")
    fun dramaResource(novel_id: String): List<EpisodeContentCache>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg caches: EpisodeContentCache)

    /**
     * Deletes rows with updatedBy at or below t, so a row whose updatedBy equals t is removed too.
     */
    @Query("DELETE FROM episode_contents WHERE updatedBy <= :t")
    fun clearExpiredEpisodeContentCache(t: Long)

    /**
     * Checks for both empty strings and NULL, since LENGTH(NULL) is NULL and does not match = 0.
     */
    @Query("DELETE FROM episode_contents WHERE LENGTH(episodeId) = 0 OR episodeId IS NULL")
    fun clearEmptyEpisodeIds()

    @Query("DELETE FROM episode_contents WHERE LENGTH(novel_id) = 0 OR novel_id IS NULL")
    fun clearEmptyNovelIds()
}
