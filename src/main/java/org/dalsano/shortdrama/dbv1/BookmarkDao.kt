/*
 * Room queries over the bookmarks table: a full listing, per-novel lists ordered by chapterIdx, a
 * substring search, and a per-novel Flow that re-emits when the table changes.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {
    @Query("select * from bookmarks")
    fun getAll(): List<Bookmark>

    @Query("SELECT * FROM bookmarks WHERE novelId = :u_novel_id")
    fun flowAll(u_novel_id: String): Flow<List<Bookmark>?>

    /**
     * An existing row with the same readTime is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookmark: Bookmark)

    @Query("select * from bookmarks \n        where novelId = :novelId \n        order by chapterIdx")
    fun getByBook(novelId: String): List<Bookmark>

    /**
     * Matches key anywhere in chapterName or content using SQLite LIKE, so % or _ inside key act
     * as wildcards, and an empty key returns every bookmark of the novel.
     */
    @Query("SELECT * FROM bookmarks \n        where novelId = :novelId \n        and (chapterName like '%'||:key||'%' or content like '%'||:key||'%')\n        order by chapterIdx")
    fun search(novelId: String, key: String): List<Bookmark>

    @Update
    fun update(bookmark: Bookmark)

    @Delete
    fun delete(vararg bookmark: Bookmark)
}
