/*
 * Room database over seven entity tables at schema version 8, exposing DAOs for search history,
 * users and dramas. The companion's callback tries to set a Chinese locale when the file is first
 * created, ignoring any failure. On every open it seeds three reserved group rows. It also holds
 * the database file name.
 */
package org.dalsano.shortdrama.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.dbv1.AppUserDao
import org.dalsano.shortdrama.dbv1.FollowingDramaNews
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.dbv1.SearchHistoryDao
import org.dalsano.shortdrama.dbv1.SearchHistoryRecord

/**
 * Changing any entity here means raising version 8, and autoMigrations is empty, so no migration
 * is generated from the exported schema.
 */
@Database(
    entities = [UserInfo::class, DramaInfo::class, DramaResource::class, PushDataDetail::class, SearchHistoryRecord::class, DramaGroup::class, FollowingDramaNews::class],
    version = 8, autoMigrations = [],
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {

    abstract val searchHistoryDao: SearchHistoryDao

    abstract val userDao: AppUserDao

    abstract val dramaDao: DramaDao

    // Also reached through a getter call; forwards to the property under another JVM name.
    @JvmName("dramaDaoOf") fun getDramaDao(): DramaDao = dramaDao

    companion object {

        /**
         * Only takes effect once it is registered on the Room database builder.
         */
        val dbCallback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                try {
                    // Any failure is swallowed, so creation goes on with the default locale.
                    db.setLocale(Locale.CHINESE)
                } catch (th: Throwable) {
                }
            }

            // Ensures the built-in groups (all, finished, ongoing) exist every time the database opens
            override fun onOpen(db: SupportSQLiteDatabase) {
                // WHERE NOT EXISTS makes each insert idempotent, so reopening adds no duplicates.
                // order is quoted because ORDER is an SQL keyword.
                db.execSQL(
                    """insert into drama_groups(groupId, groupName, 'order', show) 
                    select -1, '全部', -1, 1
                    where not exists (select * from drama_groups where groupId = -1)"""
                )
                db.execSQL(
                    """insert into drama_groups(groupId, groupName, 'order', show) 
                    select -2, '完结',-2, 1
                    where not exists (select * from drama_groups where groupId = -2)"""
                )
                db.execSQL(
                    """insert into drama_groups(groupId, groupName, 'order', show) 
                    select -3, '连载',-3, 1
                    where not exists (select * from drama_groups where groupId = -3)"""
                )
            }
        }

        /**
         * File name that the database is opened under.
         */
        const val DATABASE_NAME = "apps.db"
    }
}
