/*
 * Room DAO for MiscData rows keyed by Id, with two insert modes and lookup or deletion by Id.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MiscDataDao {

    /**
     * IGNORE leaves an existing row with the same Id unchanged, whereas insertWithReplace
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg data: MiscData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWithReplace(vararg data: MiscData)

    @Update
    fun update(vararg data: MiscData)

    /**
     * Returns null when no row has that Id.
     */
    @Query("select * from t_misc where Id =:Id")
    fun getData(Id: String): MiscData?

    @Query("delete from t_misc where Id =:Id")
    fun deleteData(Id: String): Unit


    @Delete
    fun delete(vararg data: MiscData)

}
