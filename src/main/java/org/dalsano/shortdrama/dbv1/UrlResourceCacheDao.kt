/*
 * Gives Room access to t_url_cache rows, each addressed by url_md5. Insert replaces a row that has
 * the same key, so saving a resource twice keeps only the newest copy.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UrlResourceCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg resources: UrlResourceCache)

    @Delete
    fun delete(vararg resource: UrlResourceCache)

    @Query("DELETE FROM t_url_cache WHERE url_md5=:url_md5")
    fun delete(url_md5:String)

    /**
     * Returns null when no row has that key.
     */
    @Query("SELECT * FROM t_url_cache WHERE url_md5=:url_md5")
    fun data(url_md5:String): UrlResourceCache?

    /**更新缓存本地路径*/
    @Query("UPDATE t_url_cache set cachedPath=:cachedPath, last_update =:now WHERE url_md5 =:url_md5")
    fun updateResource(url_md5:String, cachedPath:String, now:Long)
}
