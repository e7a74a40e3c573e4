/*
 * Holds the schema description that Room's open helper uses for AppDatabase_Impl: it creates,
 * drops and checks seven app tables plus room_master_table. createAllTables runs the CREATE TABLE
 * and CREATE INDEX statements and writes the identity row. dropAllTables removes the seven app
 * tables. onValidateSchema rebuilds an expected TableInfo for each table and compares it with what
 * TableInfo.read finds on disk, table by table. The lifecycle hooks share the database field: they
 * forward the connection to it and to its openCallbacks, which are skipped entirely when that list
 * is null.
 */
package org.dalsano.shortdrama.db

import androidx.room.RoomOpenHelper.Delegate
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Index
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Subclass of RoomOpenHelper.Delegate whose constructor receives 8 as the schema version. Each
 * hook receives the connection from the open helper and works only through it and the wrapped
 * AppDatabase_Impl.
 */
internal class AppDatabaseImplClosure(
    val database: AppDatabase_Impl,
) : Delegate(8) {
    /**
     * Every statement uses IF NOT EXISTS, so running this against a file that already has some of
     * these tables or indices adds only the missing ones and does not fail. The SQL text here must
     * match the TableInfo built in onValidateSchema column for column, or validation of a freshly
     * created database will fail.
     */
    override fun createAllTables(connection: SupportSQLiteDatabase) {
        // Each call executes four statements in order
        RoomSchemaSteps.execAll(
            connection,
            "CREATE TABLE IF NOT EXISTS `t_user` (`uid` TEXT NOT NULL, `nickname` TEXT, `avatar_url` TEXT, `diamonds` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `vip_expired` INTEGER NOT NULL, `registertime` INTEGER NOT NULL, `email` TEXT, `phone` TEXT, `login_platform` TEXT, `google_authtoken` TEXT, `did` TEXT, `subs_goldvip_expired` INTEGER NOT NULL, `hasReviewApp` INTEGER NOT NULL, `_id` INTEGER NOT NULL, `contentTags` TEXT, `gender` TEXT, `genderCover` TEXT, PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `t_dramas` (`id` INTEGER NOT NULL, `source_drama_id` TEXT, `title` TEXT, `cover_url` TEXT, `introduction` TEXT, `total_episodes` INTEGER NOT NULL, `iscompleted` INTEGER NOT NULL, `author` TEXT, `paid_chapter_start_id` INTEGER NOT NULL, `episode_data_updateby` INTEGER NOT NULL, `yt_cover_url` TEXT, `episode_data` TEXT, `lastUpdateBy` INTEGER NOT NULL, `lastWatchEpisodeId` INTEGER NOT NULL, `lastWatchPosition` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `favFlag` INTEGER NOT NULL, `follows` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `newFlag` INTEGER NOT NULL, `lastWatchEpisodeTitle` TEXT, `guess_like` TEXT, `subTitleAddTime` INTEGER NOT NULL, `tags` TEXT, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_t_dramas_title_introduction` ON `t_dramas` (`title`, `introduction`)",
            "CREATE TABLE IF NOT EXISTS `t_drama_resources` (`episodeId` INTEGER NOT NULL, `dramaId` INTEGER NOT NULL, `res_sig` TEXT, `m3u8_url` TEXT, `sig_url` TEXT, `vip` INTEGER NOT NULL, `updatedBy` INTEGER NOT NULL, PRIMARY KEY(`episodeId`, `dramaId`))",
        )
        // The DEFAULT 0 clauses on topShow, countDownFlag and countDownFilter are mirrored by the
        // "0" default values in onValidateSchema. Changing one without the other makes those two
        // definitions disagree.
        RoomSchemaSteps.execAll(
            connection,
            "CREATE TABLE IF NOT EXISTS `t_pushdetail_v1` (`dataid` TEXT NOT NULL, `style` INTEGER NOT NULL, `adImage` TEXT, `adImageDim` TEXT NOT NULL, `adText` TEXT, `okText` TEXT, `dialogmode` INTEGER NOT NULL, `uri` TEXT, `begintime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `maxShowLimit` INTEGER NOT NULL, `showTimes` INTEGER NOT NULL, `maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `posttime` INTEGER NOT NULL, `groupShow` INTEGER NOT NULL, `_from` TEXT NOT NULL, `group` TEXT NOT NULL, `topShow` INTEGER NOT NULL DEFAULT 0, `countDownFlag` INTEGER NOT NULL DEFAULT 0, `countDownFilter` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`dataid`))",
            "CREATE TABLE IF NOT EXISTS `t_searchhistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `posttime` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_t_searchhistory_contentType` ON `t_searchhistory` (`contentType`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_t_searchhistory_key_contentType` ON `t_searchhistory` (`key`, `contentType`)",
        )
        // room_master_table is created last and filled with the identity hash through INSERT OR
        // REPLACE on a fixed id. Repeated runs therefore replace the single row instead of adding
        // another. Neither the id nor the hash string should be edited by hand.
        RoomSchemaSteps.execAll(
            connection,
            "CREATE TABLE IF NOT EXISTS `drama_groups` (`groupId` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `order` INTEGER NOT NULL, `show` INTEGER NOT NULL, PRIMARY KEY(`groupId`))",
            "CREATE TABLE IF NOT EXISTS `t_dramas_news` (`newsId` INTEGER NOT NULL, `universalId` TEXT NOT NULL, PRIMARY KEY(`newsId`))",
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93413b23fe7f1abddbe24044faf881ab')",
        )
    }

    /**
     * Drops the seven app tables but not room_master_table, whose row is rewritten by the next
     * createAllTables. DROP ... IF EXISTS lets this run on a partially built file without error.
     */
    override fun dropAllTables(connection: SupportSQLiteDatabase) {
        RoomSchemaSteps.execAll(
            connection,
            "DROP TABLE IF EXISTS `t_user`",
            "DROP TABLE IF EXISTS `t_dramas`",
            "DROP TABLE IF EXISTS `t_drama_resources`",
            "DROP TABLE IF EXISTS `t_pushdetail_v1`",
        )
        // The last three drops are issued directly on the connection rather than through
        // RoomSchemaSteps.execAll. They still run in this order, after the first four.
        connection.execSQL(
            "DROP TABLE IF EXISTS `t_searchhistory`"
        )
        connection.execSQL(
            "DROP TABLE IF EXISTS `drama_groups`"
        )
        connection.execSQL(
            "DROP TABLE IF EXISTS `t_dramas_news`"
        )

        // The user callbacks run only after every table is gone, so a callback sees the emptied
        // database. With a null openCallbacks list nothing is notified.
        database.openCallbacks?.forEach { callback ->
            callback.onDestructiveMigration(connection)
        }
    }

    /**
     * Forwards first-time creation to each registered callback. No schema work happens here; the
     * tables come from createAllTables.
     */
    override fun onCreate(connection: SupportSQLiteDatabase) {
        database.openCallbacks?.forEach { callback ->
            callback.onCreate(connection)
        }
    }

    /**
     * The order matters. The connection is handed to the database first, then the invalidation
     * tracker is set up on it, and only then do user callbacks run. Callbacks therefore see a
     * database that has already gone through both steps.
     */
    override fun onOpen(connection: SupportSQLiteDatabase) {
        database.attachDatabase(connection)
        database.internalInitInvalidationTracker(connection)
        database.openCallbacks?.forEach { callback ->
            callback.onOpen(connection)
        }
    }

    /**
     * Room's dropFtsSyncTriggers removes FTS sync triggers on the connection before migration
     * steps run.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    /**
     * Checks the seven tables in a fixed order and returns at the first mismatch with a failed
     * result. Later tables are not examined once one fails. For example, if t_user matches but the
     * file's t_dramas lacks the tags column, the result is false with the t_dramas message, and
     * t_drama_resources is never read. Only when all seven match is a successful result with a
     * null message returned.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        // Each Column entry lists name, SQL type, NOT NULL flag, primary key position (0 when not
        // part of the key), default value and creation source. The map is sized 18 for the 17
        // entries put here plus genderCover.
        val columnsTUser = HashMap<String, Column>(18)
        columnsTUser.put("uid", Column("uid", "TEXT", true, 1, null, 1))
        columnsTUser.put("nickname", Column("nickname", "TEXT", false, 0, null, 1))
        columnsTUser.put("avatar_url", Column("avatar_url", "TEXT", false, 0, null, 1))
        columnsTUser.put("diamonds", Column("diamonds", "INTEGER", true, 0, null, 1))
        columnsTUser.put("vip", Column("vip", "INTEGER", true, 0, null, 1))
        columnsTUser.put("vip_expired", Column("vip_expired", "INTEGER", true, 0, null, 1))
        columnsTUser.put("registertime", Column("registertime", "INTEGER", true, 0, null, 1))
        columnsTUser.put("email", Column("email", "TEXT", false, 0, null, 1))
        columnsTUser.put("phone", Column("phone", "TEXT", false, 0, null, 1))
        columnsTUser.put("login_platform", Column("login_platform", "TEXT", false, 0, null, 1))
        columnsTUser.put("google_authtoken", Column("google_authtoken", "TEXT", false, 0, null, 1))
        columnsTUser.put("did", Column("did", "TEXT", false, 0, null, 1))
        columnsTUser.put(
            "subs_goldvip_expired",
            Column("subs_goldvip_expired", "INTEGER", true, 0, null, 1)
        )
        columnsTUser.put("hasReviewApp", Column("hasReviewApp", "INTEGER", true, 0, null, 1))
        columnsTUser.put("_id", Column("_id", "INTEGER", true, 0, null, 1))
        columnsTUser.put("contentTags", Column("contentTags", "TEXT", false, 0, null, 1))
        columnsTUser.put("gender", Column("gender", "TEXT", false, 0, null, 1))
        // Puts the last column and returns the (empty) foreign key set
        val foreignKeysTUser = RoomSchemaSteps.putLastColumn(columnsTUser, "genderCover", Column("genderCover", "TEXT", false, 0, null, 1), 0)
        // t_user has no indices, so the expected set is empty, and a file carrying an extra index
        // on this table would fail validation.
        val indicesTUser = HashSet<Index>(0)
        // The expected description is compared through equals against the one read from the file.
        // A column whose type or nullability differs from the CREATE statement, such as email
        // declared NOT NULL, makes the comparison fail.
        val infoTUser = TableInfo("t_user", columnsTUser, foreignKeysTUser, indicesTUser)
        val existingTUser = TableInfo.read(db, "t_user")
        if (!infoTUser.equals(existingTUser)) {
            // The failure message passed with the result is built by
            // RoomSchemaSteps.validationMessage from the table label, the expected TableInfo and
            // the TableInfo found in the file.
            return ValidationResult(
                false, RoomSchemaSteps.validationMessage(
                    "t_user(org.dalsano.shortdrama.api.bean.UserInfo).\n Expected:\n",
                    infoTUser,
                    "\n Found:\n",
                    existingTUser
                )
            )
        }
        // Holds the 25 columns of t_dramas: 24 put below and tags, which is added through
        // putLastColumn. Only id carries primary key position 1.
        val columnsTDramas = HashMap<String, Column>(25)
        columnsTDramas.put("id", Column("id", "INTEGER", true, 1, null, 1))
        columnsTDramas.put("source_drama_id", Column("source_drama_id", "TEXT", false, 0, null, 1))
        columnsTDramas.put("title", Column("title", "TEXT", false, 0, null, 1))
        columnsTDramas.put("cover_url", Column("cover_url", "TEXT", false, 0, null, 1))
        columnsTDramas.put("introduction", Column("introduction", "TEXT", false, 0, null, 1))
        columnsTDramas.put("total_episodes", Column("total_episodes", "INTEGER", true, 0, null, 1))
        columnsTDramas.put("iscompleted", Column("iscompleted", "INTEGER", true, 0, null, 1))
        columnsTDramas.put("author", Column("author", "TEXT", false, 0, null, 1))
        columnsTDramas.put(
            "paid_chapter_start_id",
            Column("paid_chapter_start_id", "INTEGER", true, 0, null, 1)
        )
        columnsTDramas.put(
            "episode_data_updateby",
            Column("episode_data_updateby", "INTEGER", true, 0, null, 1)
        )
        columnsTDramas.put("yt_cover_url", Column("yt_cover_url", "TEXT", false, 0, null, 1))
        columnsTDramas.put("episode_data", Column("episode_data", "TEXT", false, 0, null, 1))
        columnsTDramas.put("lastUpdateBy", Column("lastUpdateBy", "INTEGER", true, 0, null, 1))
        columnsTDramas.put(
            "lastWatchEpisodeId",
            Column("lastWatchEpisodeId", "INTEGER", true, 0, null, 1)
        )
        columnsTDramas.put(
            "lastWatchPosition",
            Column("lastWatchPosition", "INTEGER", true, 0, null, 1)
        )
        columnsTDramas.put("lastTime", Column("lastTime", "INTEGER", true, 0, null, 1))
        columnsTDramas.put("groupId", Column("groupId", "INTEGER", true, 0, null, 1))
        columnsTDramas.put("favFlag", Column("favFlag", "INTEGER", true, 0, null, 1))
        columnsTDramas.put("follows", Column("follows", "INTEGER", true, 0, null, 1))
        columnsTDramas.put("quality", Column("quality", "INTEGER", true, 0, null, 1))
        columnsTDramas.put("newFlag", Column("newFlag", "INTEGER", true, 0, null, 1))
        columnsTDramas.put(
            "lastWatchEpisodeTitle",
            Column("lastWatchEpisodeTitle", "TEXT", false, 0, null, 1)
        )
        columnsTDramas.put("guess_like", Column("guess_like", "TEXT", false, 0, null, 1))
        columnsTDramas.put(
            "subTitleAddTime",
            Column("subTitleAddTime", "INTEGER", true, 0, null, 1)
        )
        val foreignKeysTDramas = RoomSchemaSteps.putLastColumn(columnsTDramas, "tags", Column("tags", "TEXT", false, 0, null, 1), 0)
        // The single expected index must match the CREATE INDEX in createAllTables by name,
        // non-unique flag, column order (title, then introduction) and ascending order.
        val indicesTDramas = HashSet<Index>(1)
        indicesTDramas.add(
            Index(
                "index_t_dramas_title_introduction", false, listOf(
                    "title",
                    "introduction"
                ), listOf("ASC", "ASC")
            )
        )
        val infoTDramas = TableInfo("t_dramas", columnsTDramas, foreignKeysTDramas, indicesTDramas)
        val existingTDramas = TableInfo.read(db, "t_dramas")
        if (!infoTDramas.equals(existingTDramas)) {
            return ValidationResult(
                false, RoomSchemaSteps.validationMessage(
                    "t_dramas(org.dalsano.shortdrama.db.DramaInfo).\n Expected:\n",
                    infoTDramas,
                    "\n Found:\n",
                    existingTDramas
                )
            )
        }
        val columnsTDramaResources = HashMap<String, Column>(7)
        // episodeId and dramaId carry key positions 1 and 2, which mirrors PRIMARY
        // KEY(`episodeId`, `dramaId`). Swapping the positions would describe a key in the other
        // column order and fail the comparison.
        columnsTDramaResources.put("episodeId", Column("episodeId", "INTEGER", true, 1, null, 1))
        columnsTDramaResources.put("dramaId", Column("dramaId", "INTEGER", true, 2, null, 1))
        columnsTDramaResources.put("res_sig", Column("res_sig", "TEXT", false, 0, null, 1))
        columnsTDramaResources.put("m3u8_url", Column("m3u8_url", "TEXT", false, 0, null, 1))
        columnsTDramaResources.put("sig_url", Column("sig_url", "TEXT", false, 0, null, 1))
        columnsTDramaResources.put("vip", Column("vip", "INTEGER", true, 0, null, 1))
        val foreignKeysTDramaResources =
            RoomSchemaSteps.putLastColumn(columnsTDramaResources, "updatedBy", Column("updatedBy", "INTEGER", true, 0, null, 1), 0)
        val indicesTDramaResources = HashSet<Index>(0)
        val infoTDramaResources = TableInfo(
            "t_drama_resources",
            columnsTDramaResources,
            foreignKeysTDramaResources,
            indicesTDramaResources
        )
        val existingTDramaResources = TableInfo.read(db, "t_drama_resources")
        if (!infoTDramaResources.equals(existingTDramaResources)) {
            return ValidationResult(
                false, RoomSchemaSteps.validationMessage(
                    "t_drama_resources(org.dalsano.shortdrama.db.DramaResource).\n Expected:\n",
                    infoTDramaResources,
                    "\n Found:\n",
                    existingTDramaResources
                )
            )
        }
        // Sized for 21 columns: 20 put here plus countDownFilter.
        val columnsTPushdetailV1 = HashMap<String, Column>(21)
        columnsTPushdetailV1.put("dataid", Column("dataid", "TEXT", true, 1, null, 1))
        columnsTPushdetailV1.put("style", Column("style", "INTEGER", true, 0, null, 1))
        columnsTPushdetailV1.put("adImage", Column("adImage", "TEXT", false, 0, null, 1))
        columnsTPushdetailV1.put("adImageDim", Column("adImageDim", "TEXT", true, 0, null, 1))
        columnsTPushdetailV1.put("adText", Column("adText", "TEXT", false, 0, null, 1))
        columnsTPushdetailV1.put("okText", Column("okText", "TEXT", false, 0, null, 1))
        columnsTPushdetailV1.put("dialogmode", Column("dialogmode", "INTEGER", true, 0, null, 1))
        columnsTPushdetailV1.put("uri", Column("uri", "TEXT", false, 0, null, 1))
        columnsTPushdetailV1.put("begintime", Column("begintime", "INTEGER", true, 0, null, 1))
        columnsTPushdetailV1.put("endTime", Column("endTime", "INTEGER", true, 0, null, 1))
        columnsTPushdetailV1.put("maxShowLimit", Column("maxShowLimit", "INTEGER", true, 0, null, 1))
        columnsTPushdetailV1.put("showTimes", Column("showTimes", "INTEGER", true, 0, null, 1))
        columnsTPushdetailV1.put(
            "maxClickLimit",
            Column("maxClickLimit", "INTEGER", true, 0, null, 1)
        )
        columnsTPushdetailV1.put("clicked", Column("clicked", "INTEGER", true, 0, null, 1))
        columnsTPushdetailV1.put("posttime", Column("posttime", "INTEGER", true, 0, null, 1))
        columnsTPushdetailV1.put("groupShow", Column("groupShow", "INTEGER", true, 0, null, 1))
        columnsTPushdetailV1.put("_from", Column("_from", "TEXT", true, 0, null, 1))
        columnsTPushdetailV1.put("group", Column("group", "TEXT", true, 0, null, 1))
        // The "0" default matches DEFAULT 0 in the CREATE statement. Removing either side makes
        // t_pushdetail_v1 fail validation.
        columnsTPushdetailV1.put("topShow", Column("topShow", "INTEGER", true, 0, "0", 1))
        columnsTPushdetailV1.put("countDownFlag", Column("countDownFlag", "INTEGER", true, 0, "0", 1))
        val foreignKeysTPushdetailV1 =
            RoomSchemaSteps.putLastColumn(columnsTPushdetailV1, "countDownFilter", Column("countDownFilter", "INTEGER", true, 0, "0", 1), 0)
        val indicesTPushdetailV1 = HashSet<Index>(0)
        val infoTPushdetailV1 = TableInfo(
            "t_pushdetail_v1",
            columnsTPushdetailV1,
            foreignKeysTPushdetailV1,
            indicesTPushdetailV1
        )
        val existingTPushdetailV1 = TableInfo.read(db, "t_pushdetail_v1")
        if (!infoTPushdetailV1.equals(existingTPushdetailV1)) {
            return ValidationResult(
                false, RoomSchemaSteps.validationMessage(
                    "t_pushdetail_v1(org.dalsano.shortdrama.dbv1.PushDataDetail).\n Expected:\n",
                    infoTPushdetailV1,
                    "\n Found:\n",
                    existingTPushdetailV1
                )
            )
        }
        // id is listed with primary key position 1 and NOT NULL, matching INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL in createAllTables.
        val columnsTSearchhistory = HashMap<String, Column>(4)
        columnsTSearchhistory.put("id", Column("id", "INTEGER", true, 1, null, 1))
        columnsTSearchhistory.put("key", Column("key", "TEXT", true, 0, null, 1))
        columnsTSearchhistory.put("contentType", Column("contentType", "INTEGER", true, 0, null, 1))
        val foreignKeysTSearchhistory =
            RoomSchemaSteps.putLastColumn(columnsTSearchhistory, "posttime", Column("posttime", "INTEGER", true, 0, null, 1), 0)
        // Both search history indices are expected, and a file missing either one fails
        // validation.
        val indicesTSearchhistory = HashSet<Index>(2)
        indicesTSearchhistory.add(
            Index(
                "index_t_searchhistory_contentType",
                false,
                listOf("contentType"),
                listOf("ASC")
            )
        )
        // This index is unique over (key, contentType). Storing the same key twice with
        // contentType 1 is rejected by the database, while the same key with contentType 1 and
        // then 2 is allowed.
        indicesTSearchhistory.add(
            Index(
                "index_t_searchhistory_key_contentType", true, listOf(
                    "key",
                    "contentType"
                ), listOf("ASC", "ASC")
            )
        )
        val infoTSearchhistory = TableInfo(
            "t_searchhistory",
            columnsTSearchhistory,
            foreignKeysTSearchhistory,
            indicesTSearchhistory
        )
        val existingTSearchhistory = TableInfo.read(db, "t_searchhistory")
        if (!infoTSearchhistory.equals(existingTSearchhistory)) {
            return ValidationResult(
                false, RoomSchemaSteps.validationMessage(
                    "t_searchhistory(org.dalsano.shortdrama.dbv1.SearchHistoryRecord).\n Expected:\n",
                    infoTSearchhistory,
                    "\n Found:\n",
                    existingTSearchhistory
                )
            )
        }
        // Expected columns for drama_groups: groupId as the primary key, then groupName, order and
        // show, all NOT NULL.
        val columnsDramaGroups = HashMap<String, Column>(4)
        columnsDramaGroups.put("groupId", Column("groupId", "INTEGER", true, 1, null, 1))
        columnsDramaGroups.put("groupName", Column("groupName", "TEXT", true, 0, null, 1))
        columnsDramaGroups.put("order", Column("order", "INTEGER", true, 0, null, 1))
        val foreignKeysDramaGroups =
            RoomSchemaSteps.putLastColumn(columnsDramaGroups, "show", Column("show", "INTEGER", true, 0, null, 1), 0)
        val indicesDramaGroups = HashSet<Index>(0)
        val infoDramaGroups = TableInfo(
            "drama_groups",
            columnsDramaGroups,
            foreignKeysDramaGroups,
            indicesDramaGroups
        )
        val existingDramaGroups = TableInfo.read(db, "drama_groups")
        if (!infoDramaGroups.equals(existingDramaGroups)) {
            return ValidationResult(
                false, RoomSchemaSteps.validationMessage(
                    "drama_groups(org.dalsano.shortdrama.db.DramaGroup).\n Expected:\n",
                    infoDramaGroups,
                    "\n Found:\n",
                    existingDramaGroups
                )
            )
        }
        // t_dramas_news has just two columns: newsId as the primary key and universalId, a NOT
        // NULL text column added through putLastColumn.
        val columnsTDramasNews = HashMap<String, Column>(2)
        columnsTDramasNews.put("newsId", Column("newsId", "INTEGER", true, 1, null, 1))
        val foreignKeysTDramasNews =
            RoomSchemaSteps.putLastColumn(columnsTDramasNews, "universalId", Column("universalId", "TEXT", true, 0, null, 1), 0)
        val indicesTDramasNews = HashSet<Index>(0)
        val infoTDramasNews = TableInfo(
            "t_dramas_news",
            columnsTDramasNews,
            foreignKeysTDramasNews,
            indicesTDramasNews
        )
        val existingTDramasNews = TableInfo.read(db, "t_dramas_news")
        if (!infoTDramasNews.equals(existingTDramasNews)) {
            return ValidationResult(
                false, RoomSchemaSteps.validationMessage(
                    "t_dramas_news(org.dalsano.shortdrama.dbv1.FollowingDramaNews).\n Expected:\n",
                    infoTDramasNews,
                    "\n Found:\n",
                    existingTDramasNews
                )
            )
        }
        // Reached only after all seven tables matched their expected descriptions. A successful
        // result carries no message.
        return ValidationResult(true, null)
    }

    override fun onPostMigrate(connection: SupportSQLiteDatabase) {
    }
}
