/*
 * Gives Room access to chapter rows, always filtered by novel id: single lookups by episode id or
 * by `order` position, lists sorted by `order`, title search, counting, per-novel delete,
 * replacing insert and update.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UNovelChapterDao {

    @Query("select * from t_n_chapters where novel_id = :novel_id and episode_id = :id")
    fun getChapter(novel_id: String, id: String): UNovelChapter?

    @Query("select * from t_n_chapters where novel_id = :novel_id and `order` = :index")
    fun getChapter(novel_id: String, index: Int): UNovelChapter?

    @Query("select * from t_n_chapters where novel_id = :novel_id order by `order`")
    fun getChapterList(novel_id: String): List<UNovelChapter>

    /**
     * Both ends are inclusive: start 0 and end 9 returns up to ten chapters.
     */
    @Query("select * from t_n_chapters where novel_id = :novel_id and `order` >= :start and `order` <= :end order by `order`")
    fun getChapterList(novel_id: String,start:Int,end:Int): List<UNovelChapter>

    /**
     * The key is wrapped in % for a substring match; % or _ inside the key itself also act as LIKE
     * wildcards.
     */
    @Query("SELECT * FROM t_n_chapters where novel_id = :novel_id and title like '%'||:key||'%' order by `order`")
    fun search(novel_id: String, key: String): List<UNovelChapter>

    @Query("delete from t_n_chapters where novel_id = :novelId")
    fun delByBook(novelId: String)

    @Query("select count(*) from t_n_chapters where novel_id = :novel_id")
    fun getChapterCount(novel_id: String):Int?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookChapter: UNovelChapter)


    /**
     * Room matches rows by the primary key id, so a chapter whose id is still 0 updates nothing.
     */
    @Update
    fun upDate(vararg bookChapter: UNovelChapter)
}
