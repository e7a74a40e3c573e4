/*
 * Room queries over t_labfuncs that supply the home page, the user center and search. Lists are
 * filtered by itemType (0 feature, 1 task) and by uiFlag (0 or 2 for home, 1 or 2 for user
 * center). Features also need openState = 1. Results are sorted by sortFlag descending, so larger
 * values come first. Home tasks are listed whatever their openState, and observeAllLabFunc pushes
 * every feature as LiveData.
 */
package org.dalsano.shortdrama.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FuncItemDao {
    /**
     * REPLACE makes uri the key, so inserting an existing uri overwrites every field of that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inserts(vararg books: FuncItem)

    /**
     * 首页中显示的实验室功能
     */
    @Query("SELECT * FROM t_labfuncs WHERE openState = 1 AND uiFlag in(0, 2)  AND itemType = 0 order by sortFlag desc")
    fun allOpenedLabFuncInHome(): List<FuncItem>

    /**
     * 首页中显示的功能和任务
     */
    @Query("SELECT * FROM t_labfuncs WHERE (openState = 1 OR itemType = 1) AND uiFlag in(0, 2)  order by sortFlag desc")
    fun allItemsInHome(): List<FuncItem>

    /**
     * 首页中显示的任务
     */
    @Query("SELECT * FROM t_labfuncs WHERE itemType = 1 AND uiFlag in(0, 2)  order by sortFlag desc")
    fun allTasksInHome(): List<FuncItem>

    /**
     * 观察所有实验室功能
     */
    @Query("SELECT * FROM t_labfuncs WHERE itemType = 0  order by sortFlag desc")
    fun observeAllLabFunc(): LiveData<List<FuncItem>>

    /**
     * 个人中心中显示的任务
     */
    @Query("SELECT * FROM t_labfuncs WHERE itemType = 1 AND uiFlag in(1, 2)  order by sortFlag desc")
    fun allTasksInUserCenter(): List<FuncItem>

    /**
     * 在搜索结果页面中显示的实验室功能
     */
    @Query("SELECT * FROM t_labfuncs WHERE openState = 1 AND uiFlag in(1, 2) AND itemType = 0 order by sortFlag desc")
    fun allOpenedLabFuncInInWebSearch(): List<FuncItem>

    /**
     * 在个人中心中显示的实验室功能
     */
    @Query("SELECT * FROM t_labfuncs WHERE openState = 1 AND uiFlag in(1, 2) AND itemType = 0 order by sortFlag desc")
    fun allOpenedLabFuncInUserCenter(): List<FuncItem>

    /**
     * Changes only openState; an unknown uri updates nothing and raises no error.
     */
    @Query("update t_labfuncs set openState = :openState where uri = :uri")
    fun upOpenState(uri: String, openState: Int)
}
