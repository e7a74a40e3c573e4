/*
 * Gives Room access to t_wvcdn_version rows by u_novel_id. Inserting a conflicting row replaces
 * the stored one, and lookups return null when nothing matches.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WvCdnVersionInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createOrUpdateVersionInfo(versionInfo: WvCdnVerInfo)

    @Query("SELECT * FROM t_wvcdn_version WHERE u_novel_id=:u_novel_id")
    fun getVersionInfoById(u_novel_id:String): WvCdnVerInfo?
}
