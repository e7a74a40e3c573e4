/*
 * Supplies Room with the migrations that move an existing SQLite schema forward from version 1 to
 * 10, one raw-SQL step per version range. Each private value is a Migration whose start and end
 * versions tell Room which step to apply, and whose migrate body runs DDL through execSQL. The
 * public migrations array collects them all for registration with the database builder. Some steps
 * drop and recreate tables, which discards their rows. Later steps add columns with ALTER TABLE,
 * which keeps existing rows.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {
    /**
     * Migration strategies
     */
    val migrations: Array<Migration> by lazy{
        arrayOf(
            migration_1_2,
            migration_2_4,
            migration_3_4,
            migration_4_5,
            migration_5_6,
            migration_6_7,
            migration_7_8,
            migration_8_9,
            migration_9_10,
        )
    }

    /**
     * The upgrade from version 1 replaces the old push table with t_pushdetail_v1 and adds the
     * splash table.
     */
    private val migration_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // There is no IF EXISTS here, so a version-1 database must already contain
                // t_pushdetail, or execSQL throws and the upgrade fails.
                execSQL("DROP TABLE t_pushdetail")
                // This layout has a cacheImagePath column, but the 2→4 and 3→4 steps recreate the
                // table without it. From version 4 on, that column exists only if some later step
                // adds it back.
                execSQL("CREATE TABLE IF NOT EXISTS `t_pushdetail_v1` (`dataid` TEXT NOT NULL, `style` INTEGER NOT NULL, `adImage` TEXT, `adImageDim` TEXT NOT NULL, `adText` TEXT, `okText` TEXT, `dialogmode` INTEGER NOT NULL, `uri` TEXT, `begintime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `maxShowLimit` INTEGER NOT NULL, `showTimes` INTEGER NOT NULL, `maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `posttime` INTEGER NOT NULL, `groupShow` INTEGER NOT NULL, `_from` TEXT NOT NULL, `cacheImagePath` TEXT, `group` TEXT NOT NULL, `topShow` INTEGER NOT NULL DEFAULT 0, `countDownFlag` INTEGER NOT NULL DEFAULT 0, `countDownFilter` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`dataid`))")
                execSQL("CREATE TABLE IF NOT EXISTS `t_splashes` (`dataid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `res_url` TEXT, `img_dim` TEXT NOT NULL, `subject` TEXT, `subTitle` TEXT, `uri` TEXT, `btnText` TEXT, `begintime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `maxShowLimit` INTEGER NOT NULL, `showTimes` INTEGER NOT NULL, `maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `posttime` INTEGER NOT NULL, `cacheImagePath` TEXT, `waitTime` INTEGER NOT NULL DEFAULT 15, PRIMARY KEY(`dataid`))")
            }
        }
    }

    /**
     * This step lets a version-2 database reach 4 directly, without passing through 3. The push
     * and splash tables are dropped and recreated, so any rows they held are lost.
     */
    private val migration_2_4 = object : Migration(2, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // IF EXISTS lets these drops succeed whether or not the 1→2 step, or an earlier
                // schema, created each table.
                execSQL("DROP TABLE IF EXISTS `t_pushdetail_v1`")
                execSQL("DROP TABLE IF EXISTS `t_pushdetail`")
                execSQL("DROP TABLE IF EXISTS `t_splashes`")
                execSQL("CREATE TABLE IF NOT EXISTS `t_splashes` (`dataid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `res_url` TEXT, `img_dim` TEXT NOT NULL, `subject` TEXT, `subTitle` TEXT, `uri` TEXT, `btnText` TEXT, `begintime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `maxShowLimit` INTEGER NOT NULL, `showTimes` INTEGER NOT NULL, `maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `posttime` INTEGER NOT NULL, `waitTime` INTEGER NOT NULL DEFAULT 15, PRIMARY KEY(`dataid`))")
                execSQL("CREATE TABLE IF NOT EXISTS `t_pushdetail_v1` (`dataid` TEXT NOT NULL, `style` INTEGER NOT NULL, `adImage` TEXT, `adImageDim` TEXT NOT NULL, `adText` TEXT, `okText` TEXT, `dialogmode` INTEGER NOT NULL, `uri` TEXT, `begintime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `maxShowLimit` INTEGER NOT NULL, `showTimes` INTEGER NOT NULL, `maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `posttime` INTEGER NOT NULL, `groupShow` INTEGER NOT NULL, `_from` TEXT NOT NULL, `group` TEXT NOT NULL, `topShow` INTEGER NOT NULL DEFAULT 0, `countDownFlag` INTEGER NOT NULL DEFAULT 0, `countDownFilter` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`dataid`))")
                // A two-column table keyed by Id. It is created empty here.
                execSQL("CREATE TABLE IF NOT EXISTS `t_misc` (`Id` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`Id`))")
                // The countdown table requires every column except adImage to be non-null, so
                // inserts must supply all of them.
                execSQL("CREATE TABLE IF NOT EXISTS `t_countdown_evt` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `adImage` TEXT, `adImageDim` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `btnTxt` TEXT NOT NULL, `uri` TEXT NOT NULL, `filterType` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
            // 剧集
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_drama_playinfo` (`drama_id` TEXT NOT NULL, `uid` TEXT NOT NULL, `playChapterIndex` INTEGER NOT NULL, `openPay` INTEGER NOT NULL, `openPayInfo` INTEGER NOT NULL, `openPayClicked` INTEGER NOT NULL, `rewardSuccess` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `unlockTickets` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `firstMinWatchedOfferUnlocked` INTEGER NOT NULL, `dramaRewardLoadDelay` INTEGER NOT NULL, `firstOfferCnt` INTEGER NOT NULL, `serialRewardsInfo` TEXT NOT NULL, `hasWatchedIds` TEXT NOT NULL, PRIMARY KEY(`drama_id`))")
            //视频url缓存相关
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_url_cache` (`url_md5` TEXT NOT NULL, `url_full` TEXT NOT NULL, `cachedPath` TEXT, `last_update` INTEGER NOT NULL, PRIMARY KEY(`url_md5`))")
        }
    }

    /**
     * The body is identical to 2→4, so a database at version 3 ends at the same version-4 schema
     * as one at version 2.
     */
    private val migration_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                execSQL("DROP TABLE IF EXISTS `t_pushdetail_v1`")
                execSQL("DROP TABLE IF EXISTS `t_pushdetail`")
                execSQL("DROP TABLE IF EXISTS `t_splashes`")
                execSQL("CREATE TABLE IF NOT EXISTS `t_splashes` (`dataid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `res_url` TEXT, `img_dim` TEXT NOT NULL, `subject` TEXT, `subTitle` TEXT, `uri` TEXT, `btnText` TEXT, `begintime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `maxShowLimit` INTEGER NOT NULL, `showTimes` INTEGER NOT NULL, `maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `posttime` INTEGER NOT NULL, `waitTime` INTEGER NOT NULL DEFAULT 15, PRIMARY KEY(`dataid`))")
                execSQL("CREATE TABLE IF NOT EXISTS `t_pushdetail_v1` (`dataid` TEXT NOT NULL, `style` INTEGER NOT NULL, `adImage` TEXT, `adImageDim` TEXT NOT NULL, `adText` TEXT, `okText` TEXT, `dialogmode` INTEGER NOT NULL, `uri` TEXT, `begintime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `maxShowLimit` INTEGER NOT NULL, `showTimes` INTEGER NOT NULL, `maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `posttime` INTEGER NOT NULL, `groupShow` INTEGER NOT NULL, `_from` TEXT NOT NULL, `group` TEXT NOT NULL, `topShow` INTEGER NOT NULL DEFAULT 0, `countDownFlag` INTEGER NOT NULL DEFAULT 0, `countDownFilter` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`dataid`))")
                execSQL("CREATE TABLE IF NOT EXISTS `t_misc` (`Id` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`Id`))")
                execSQL("CREATE TABLE IF NOT EXISTS `t_countdown_evt` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `adImage` TEXT, `adImageDim` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `btnTxt` TEXT NOT NULL, `uri` TEXT NOT NULL, `filterType` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
            // 剧集
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_drama_playinfo` (`drama_id` TEXT NOT NULL, `uid` TEXT NOT NULL, `playChapterIndex` INTEGER NOT NULL, `openPay` INTEGER NOT NULL, `openPayInfo` INTEGER NOT NULL, `openPayClicked` INTEGER NOT NULL, `rewardSuccess` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `unlockTickets` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `firstMinWatchedOfferUnlocked` INTEGER NOT NULL, `dramaRewardLoadDelay` INTEGER NOT NULL, `firstOfferCnt` INTEGER NOT NULL, `serialRewardsInfo` TEXT NOT NULL, `hasWatchedIds` TEXT NOT NULL, PRIMARY KEY(`drama_id`))")
            //视频url缓存相关
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_url_cache` (`url_md5` TEXT NOT NULL, `url_full` TEXT NOT NULL, `cachedPath` TEXT, `last_update` INTEGER NOT NULL, PRIMARY KEY(`url_md5`))")
        }
    }

    /**
     * The search history table is rebuilt, so existing history rows are lost at version 5.
     */
    private val migration_4_5 =  object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `t_searchhistory`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_searchhistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `posttime` INTEGER NOT NULL)")
            // Adds a non-unique index on contentType for lookups by that column.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_searchhistory_contentType` ON `t_searchhistory` (`contentType`)")
            // This unique index allows a given key only once per contentType. For example, ("abc",
            // 1) and ("abc", 2) can both exist, but a second ("abc", 1) violates the constraint.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_searchhistory_key_contentType` ON `t_searchhistory` (`key`, `contentType`)")
            // These indexes assume t_u_novels already exists at version 4, because this step only
            // indexes it and never creates it.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_u_novels_lastTime` ON `t_u_novels` (`lastTime`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_u_novels_favFlag` ON `t_u_novels` (`favFlag`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_u_novels_contentType` ON `t_u_novels` (`contentType`)")
        }
    }

    private val migration_5_6 =  object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // 短剧
            database.execSQL("ALTER TABLE t_u_novels ADD `drama_id` TEXT")
        }
    }

    /**
     * This step rebuilds t_user by copying it into a new table, dropping the original, and
     * renaming the copy. This order keeps the data, because the drop happens only after the copy.
     */
    private val migration_6_7 =  object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                execSQL("CREATE TABLE IF NOT EXISTS `t_user_new` (`uid` TEXT NOT NULL, `nickname` TEXT, `avatar_url` TEXT, `diamonds` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `vip_expired` INTEGER NOT NULL, `registertime` INTEGER NOT NULL, `email` TEXT, `phone` TEXT, `login_platform` TEXT, `google_authtoken` TEXT, `did` TEXT, `subs_goldvip_expired` INTEGER NOT NULL, `hasReviewApp` INTEGER NOT NULL, `_id` INTEGER NOT NULL, `contentTags` TEXT, PRIMARY KEY(`uid`))")
                // SELECT * matches columns by position. The old t_user must have exactly the 16
                // columns of t_user_new, in the same order, with no NULLs in the NOT NULL ones, or
                // the insert fails.
                execSQL("INSERT INTO t_user_new SELECT * FROM t_user;")
                execSQL("DROP TABLE IF EXISTS `t_user`")
                // The rename happens last, so the name t_user is free only after the old table has
                // been dropped.
                execSQL("ALTER TABLE `t_user_new` RENAME TO `t_user`")
            }
        }
    }

    private val migration_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite allows ADD COLUMN with NOT NULL only when a non-null default is given.
            // Existing rows therefore get '' or 0 for the new play-info columns.
            database.apply {
                // 短剧objects
                execSQL("ALTER TABLE t_drama_playinfo ADD `hasRateUpsIds` TEXT NOT NULL default ''")
                execSQL("ALTER TABLE t_drama_playinfo ADD `logread` INTEGER NOT NULL default 0")
                execSQL("ALTER TABLE t_drama_playinfo ADD `logWatch5` INTEGER NOT NULL default 0")
                execSQL("ALTER TABLE t_drama_playinfo ADD `logWatch15` INTEGER NOT NULL default 0")
                execSQL("ALTER TABLE t_drama_playinfo ADD `logFullWatch` INTEGER NOT NULL default 0")
                // The new cache columns mimeType, encoding and contentType are nullable, so
                // existing cache rows get NULL. The version column that follows is NOT NULL and
                // defaults to 0.
                execSQL("ALTER TABLE t_url_cache ADD `mimeType` TEXT")
                execSQL("ALTER TABLE t_url_cache ADD `encoding` TEXT")
                execSQL("ALTER TABLE t_url_cache ADD `contentType` TEXT")
                execSQL("ALTER TABLE t_url_cache ADD `version` INTEGER NOT NULL default 0")

                // A new table keyed by id. The startTime and endTime columns are required
                // integers, and so are the counters maxClickLimit and clicked.
                execSQL("CREATE TABLE IF NOT EXISTS `t_userinfo_listItem` (`id` TEXT NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT, `redDot` TEXT, `icon` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `animType` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }
    }

    //gender
    private val migration_8_9 = object : Migration(8, 9) {
        // Both gender columns are nullable, so existing users read NULL until they are written.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add the new columns to the existing table
            database.execSQL("ALTER TABLE `t_user` ADD `gender` TEXT")
            database.execSQL("ALTER TABLE `t_user` ADD `genderCover` TEXT")
        }
    }

    //加书架次时间
    private val migration_9_10 = object : Migration(9, 10) {
        // Existing shelf rows get 0 for subTitleAddTime, because the column is NOT NULL with that
        // default.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                execSQL("ALTER TABLE `t_u_novels` ADD `subTitleAddTime` INTEGER NOT NULL default 0")
            }
        }
    }
}
