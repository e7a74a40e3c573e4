/*
 * Room access to the t_user table: reads UserInfo rows by uid or all at once, and writes them with
 * inserts that replace on conflict.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.dalsano.shortdrama.api.bean.UserInfo

@Dao
interface AppUserDao {
    /**
     * Returns null when no row has this uid.
     */
    @Query("SELECT * FROM t_user WHERE uid=:uid")
    fun getAppUser(uid: String): UserInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createOrUpdateDBUser(dbUser: UserInfo)

    /**
     * Returns every row in no set order.
     */
    @Query("SELECT * FROM t_user")
    fun getAll(): List<UserInfo>

    /**
     * Replaces on conflict like createOrUpdateDBUser, but takes any number of users per call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg users: UserInfo)
}
