// RoomDatabase's protected members are reached from outside the subclass.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.dalsano.shortdrama.dbv1

import org.dalsano.shortdrama.db.RoomSchemaSteps
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room open-helper delegate for schema version 10, the number passed to RoomOpenHelper.Delegate.
 * It creates, drops and validates the same 19 tables, so any change to a table, column, default or
 * index has to be made in createAllTables, dropAllTables and onValidateSchema together, or the
 * next open fails validation. appDatabase is the database object whose callbacks and open-time
 * hooks this delegate calls from onCreate, onOpen and dropAllTables; the delegate keeps no other
 * state of its own.
 */
internal class AppDbV1DatabaseImplClosure(
    val appDatabase: AppDbV1Database_Impl,
) : RoomOpenHelper.Delegate(10) {

    /**
     * Builds the whole schema, then writes the identity row. Every statement uses IF NOT EXISTS,
     * so a table that already exists is left as it is, even if its columns differ; that drift
     * shows up only later, when onValidateSchema compares the live tables. All identifiers are
     * backtick-quoted, which columns named `order`, `group`, `key` and `desc` need because those
     * words are SQL keywords.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Statements are passed in batches to RoomSchemaSteps.execAll along with db. In each batch
        // a CREATE INDEX comes after the CREATE TABLE it names, because SQLite rejects an index on
        // a table that does not exist yet. Keep that order when moving statements between batches.
        // The unique index on t_searchhistory allows one row per (key, contentType) pair, so the
        // same search text can appear once for each content type.
        RoomSchemaSteps.execAll(
            db,
            "CREATE TABLE IF NOT EXISTS `t_user` (`uid` TEXT NOT NULL, `nickname` TEXT, " +
                "`avatar_url` TEXT, `diamonds` INTEGER NOT NULL, `vip` INTEGER NOT NULL, " +
                "`vip_expired` INTEGER NOT NULL, `registertime` INTEGER NOT NULL, " +
                "`email` TEXT, `phone` TEXT, `login_platform` TEXT, `google_authtoken` TEXT, `did` TEXT, " +
                "`subs_goldvip_expired` INTEGER NOT NULL, `hasReviewApp` INTEGER NOT NULL, " +
                "`_id` INTEGER NOT NULL, `contentTags` TEXT, `gender` TEXT, `genderCover` TEXT, " +
                "PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `t_searchhistory` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, " +
                "`contentType` INTEGER NOT NULL, `posttime` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_t_searchhistory_contentType` " +
                "ON `t_searchhistory` (`contentType`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_t_searchhistory_key_contentType` " +
                "ON `t_searchhistory` (`key`, `contentType`)",
        )
        // bookmarks is keyed only by readTime, so two bookmarks with the same readTime value
        // collide on the primary key. Its index lists chapterName before bookText, and
        // onValidateSchema expects exactly that column order. httpTTS and t_dramas_news have keys
        // but no indices.
        RoomSchemaSteps.execAll(
            db,
            "CREATE TABLE IF NOT EXISTS `t_dramas_news` " +
                "(`newsId` INTEGER NOT NULL, `universalId` TEXT NOT NULL, " +
                "PRIMARY KEY(`newsId`))",
            "CREATE TABLE IF NOT EXISTS `httpTTS` " +
                "(`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, " +
                "`contentType` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `bookmarks` " +
                "(`readTime` INTEGER NOT NULL, `novelId` TEXT NOT NULL, " +
                "`readoffset` INTEGER NOT NULL, `bookName` TEXT NOT NULL, " +
                "`bookAuthor` TEXT NOT NULL, `bookText` TEXT NOT NULL, " +
                "`content` TEXT NOT NULL, `chapterId` TEXT NOT NULL, " +
                "`chapterName` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL, " +
                "`chapterJson` TEXT, PRIMARY KEY(`readTime`))",
            "CREATE INDEX IF NOT EXISTS `index_bookmarks_chapterName_bookText` " +
                "ON `bookmarks` (`chapterName`, `bookText`)",
        )
        // t_read_data has a two-column primary key, deviceId then bookId, so it holds one row per
        // device and book pair. In t_n_chapters the autoincrement id is the key, and a separate
        // unique index on (novel_id, episode_id) lets each episode of a novel be stored only once,
        // even though each row gets a new id.
        RoomSchemaSteps.execAll(
            db,
            "CREATE TABLE IF NOT EXISTS `t_reader_groups` " +
                "(`groupId` INTEGER NOT NULL, `groupName` TEXT NOT NULL, " +
                "`order` INTEGER NOT NULL, `show` INTEGER NOT NULL, " +
                "PRIMARY KEY(`groupId`))",
            "CREATE TABLE IF NOT EXISTS `t_read_data` " +
                "(`deviceId` TEXT NOT NULL, `bookId` TEXT NOT NULL, " +
                "`readTime` INTEGER NOT NULL, PRIMARY KEY(`deviceId`, `bookId`))",
            "CREATE TABLE IF NOT EXISTS `t_n_chapters` (`novel_id` TEXT NOT NULL, " +
                "`episode_id` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, " +
                "`lock` INTEGER NOT NULL, `order` INTEGER NOT NULL, `status` INTEGER NOT NULL, " +
                "`cover_url` TEXT, `desc` TEXT, `resUrl` TEXT NOT NULL, `other` TEXT, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`consume` INTEGER NOT NULL, `volume` INTEGER NOT NULL, " +
                "`contentType` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_t_n_chapters_novel_id_episode_id` " +
                "ON `t_n_chapters` (`novel_id`, `episode_id`)",
        )
        // t_u_novels is created here, but three of its four indices come in the next batch, so
        // this batch must run first. episode_contents gets a unique index on (episodeId,
        // novel_id), which is the reverse of the column order in the t_n_chapters index. The
        // validator compares column order, so changing the order in one place means changing the
        // expected index too.
        RoomSchemaSteps.execAll(
            db,
            "CREATE TABLE IF NOT EXISTS `episode_contents` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`contentType` INTEGER NOT NULL, `novel_id` TEXT NOT NULL, " +
                "`episodeId` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                "`contentMode` INTEGER NOT NULL, `headers` TEXT, " +
                "`others` TEXT, `cachedEnabled` INTEGER NOT NULL, " +
                "`cacheInfo` TEXT NOT NULL, `enX` INTEGER NOT NULL, " +
                "`contentEnX` TEXT NOT NULL, `res_sig` TEXT, `m3u8_url` TEXT, " +
                "`sig_url` TEXT, `updatedBy` INTEGER NOT NULL, `t` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_episode_contents_episodeId_novel_id` " +
                "ON `episode_contents` (`episodeId`, `novel_id`)",
            "CREATE TABLE IF NOT EXISTS `t_u_novels` (`contentType` INTEGER NOT NULL, " +
                "`id` TEXT NOT NULL, `drama_id` TEXT, `role` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, `cover_url` TEXT, `introduction` TEXT, " +
                "`total_episodes` INTEGER NOT NULL, `iscompleted` INTEGER NOT NULL, " +
                "`words` INTEGER NOT NULL, `author` TEXT NOT NULL, " +
                "`paid_chapter_start_id` INTEGER NOT NULL, " +
                "`episodeUpdateTime` INTEGER NOT NULL, `lastUpdateBy` INTEGER NOT NULL, " +
                "`createTime` INTEGER NOT NULL, `newstChapter` TEXT, " +
                "`lastTime` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, " +
                "`favFlag` INTEGER NOT NULL, `total_views` INTEGER NOT NULL, " +
                "`total_favors` INTEGER NOT NULL, `score` TEXT NOT NULL, " +
                "`follows` INTEGER NOT NULL, `quality` INTEGER NOT NULL, " +
                "`newFlag` INTEGER NOT NULL, `guess_like` TEXT, " +
                "`lastWatchOffset` INTEGER NOT NULL, `lastWatchEpisode` TEXT, " +
                "`lastCheckCount` INTEGER NOT NULL, `lastCheckTime` INTEGER NOT NULL, " +
                "`other` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, " +
                "`subTitleAddTime` INTEGER NOT NULL, `tags` TEXT, " +
                "`newestChapterTitle` TEXT, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_t_u_novels_title_introduction` " +
                "ON `t_u_novels` (`title`, `introduction`)",
        )
        // Holds the three remaining t_u_novels indices, each on one column and none unique, and
        // then creates replace_rules. The index on replace_rules.id comes in the following batch,
        // after the table exists.
        RoomSchemaSteps.execAll(
            db,
            "CREATE INDEX IF NOT EXISTS `index_t_u_novels_lastTime` ON `t_u_novels` (`lastTime`)",
            "CREATE INDEX IF NOT EXISTS `index_t_u_novels_favFlag` ON `t_u_novels` (`favFlag`)",
            "CREATE INDEX IF NOT EXISTS `index_t_u_novels_contentType` " +
                "ON `t_u_novels` (`contentType`)",
            "CREATE TABLE IF NOT EXISTS `replace_rules` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, " +
                "`group` TEXT, `pattern` TEXT NOT NULL, `replacement` TEXT NOT NULL, " +
                "`scope` TEXT, `isEnabled` INTEGER NOT NULL, `isRegex` INTEGER NOT NULL, " +
                "`sortOrder` INTEGER NOT NULL)",
        )
        // Three t_pushdetail_v1 columns have DEFAULT 0, and t_splashes.waitTime has DEFAULT 15.
        // onValidateSchema expects those defaults as the strings "0" and "15", so changing a
        // DEFAULT clause here without changing the expected column fails validation. Neither of
        // these tables has an index.
        RoomSchemaSteps.execAll(
            db,
            "CREATE INDEX IF NOT EXISTS `index_replace_rules_id` ON `replace_rules` (`id`)",
            "CREATE TABLE IF NOT EXISTS `t_pushdetail_v1` (`dataid` TEXT NOT NULL, " +
                "`style` INTEGER NOT NULL, `adImage` TEXT, `adImageDim` TEXT NOT NULL, " +
                "`adText` TEXT, `okText` TEXT, `dialogmode` INTEGER NOT NULL, `uri` TEXT, " +
                "`begintime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, " +
                "`maxShowLimit` INTEGER NOT NULL, `showTimes` INTEGER NOT NULL, " +
                "`maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, " +
                "`posttime` INTEGER NOT NULL, `groupShow` INTEGER NOT NULL, " +
                "`_from` TEXT NOT NULL, `group` TEXT NOT NULL, " +
                "`topShow` INTEGER NOT NULL DEFAULT 0, " +
                "`countDownFlag` INTEGER NOT NULL DEFAULT 0, " +
                "`countDownFilter` INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY(`dataid`))",
            "CREATE TABLE IF NOT EXISTS `t_wvcdn_version` " +
                "(`u_novel_id` TEXT NOT NULL, `version` INTEGER NOT NULL, " +
                "`oldBeanUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`u_novel_id`))",
            "CREATE TABLE IF NOT EXISTS `t_splashes` (`dataid` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, `res_url` TEXT, `img_dim` TEXT NOT NULL, " +
                "`subject` TEXT, `subTitle` TEXT, `uri` TEXT, `btnText` TEXT, " +
                "`begintime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, " +
                "`maxShowLimit` INTEGER NOT NULL, `showTimes` INTEGER NOT NULL, " +
                "`maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, " +
                "`posttime` INTEGER NOT NULL, `waitTime` INTEGER NOT NULL DEFAULT 15, " +
                "PRIMARY KEY(`dataid`))",
        )
        // t_drama_playinfo is keyed by drama_id alone. uid is an ordinary NOT NULL column, so the
        // table keeps one row per drama whatever uid is stored in it. t_url_cache is keyed by
        // url_md5 and stores the full URL in a separate NOT NULL column.
        RoomSchemaSteps.execAll(
            db,
            "CREATE TABLE IF NOT EXISTS `t_misc` " +
                "(`Id` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`Id`))",
            "CREATE TABLE IF NOT EXISTS `t_countdown_evt` (`id` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, `adImage` TEXT, `adImageDim` TEXT NOT NULL, " +
                "`endTime` INTEGER NOT NULL, `btnTxt` TEXT NOT NULL, `uri` TEXT NOT NULL, " +
                "`filterType` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, " +
                "`groupId` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `t_drama_playinfo` (`drama_id` TEXT NOT NULL, " +
                "`uid` TEXT NOT NULL, `playChapterIndex` INTEGER NOT NULL, " +
                "`openPay` INTEGER NOT NULL, `openPayInfo` INTEGER NOT NULL, " +
                "`openPayClicked` INTEGER NOT NULL, `rewardSuccess` INTEGER NOT NULL, " +
                "`playCount` INTEGER NOT NULL, `unlockTickets` INTEGER NOT NULL, " +
                "`lastTime` INTEGER NOT NULL, " +
                "`firstMinWatchedOfferUnlocked` INTEGER NOT NULL, " +
                "`dramaRewardLoadDelay` INTEGER NOT NULL, " +
                "`firstOfferCnt` INTEGER NOT NULL, `serialRewardsInfo` TEXT NOT NULL, " +
                "`hasWatchedIds` TEXT NOT NULL, `hasRateUpsIds` TEXT NOT NULL, " +
                "`logread` INTEGER NOT NULL, `logWatch5` INTEGER NOT NULL, " +
                "`logWatch15` INTEGER NOT NULL, " +
                "`logFullWatch` INTEGER NOT NULL, PRIMARY KEY(`drama_id`))",
            "CREATE TABLE IF NOT EXISTS `t_url_cache` " +
                "(`url_md5` TEXT NOT NULL, `url_full` TEXT NOT NULL, " +
                "`cachedPath` TEXT, `last_update` INTEGER NOT NULL, " +
                "`version` INTEGER NOT NULL, " +
                "`mimeType` TEXT, `encoding` TEXT, `contentType` TEXT, " +
                "PRIMARY KEY(`url_md5`))",
        )
        // The last table is created with a direct execSQL call, outside the batches. It has no
        // index, so no later statement depends on it, and it has to exist before the master-table
        // row is written.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `t_userinfo_listItem` (`id` TEXT NOT NULL, " +
                "`uri` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT, `redDot` TEXT, " +
                "`icon` TEXT NOT NULL, `startTime` INTEGER NOT NULL, " +
                "`endTime` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, " +
                "`maxClickLimit` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, " +
                "`animType` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
        // room_master_table is not in the dropAllTables list, so it may already exist when this
        // runs after a destructive reset. IF NOT EXISTS keeps that case from failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the schema identity hash under a fixed row id. INSERT OR REPLACE overwrites that
        // one row instead of adding a second one, which also covers a master table that survived
        // dropAllTables. The open helper reads this value back on later opens, so the string has
        // to change whenever the table definitions change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4131b941c6f3d77afce3e72487cc47a')")
    }

    /**
     * Drops all 19 application tables created in createAllTables, then tells the registered
     * callbacks that a destructive migration happened. Dropping a table in SQLite also drops its
     * indices, so no DROP INDEX statements are needed. room_master_table is kept, and the next
     * createAllTables rewrites its row.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // No table here has a foreign key (every expected foreign-key set in onValidateSchema is
        // empty), so the drop order is not constrained; it just follows the creation order. IF
        // EXISTS lets this run on a partly built file without failing on a table that is missing.
        RoomSchemaSteps.execAll(
            db,
            "DROP TABLE IF EXISTS `t_user`",
            "DROP TABLE IF EXISTS `t_searchhistory`",
            "DROP TABLE IF EXISTS `t_dramas_news`",
            "DROP TABLE IF EXISTS `httpTTS`",
        )
        RoomSchemaSteps.execAll(
            db,
            "DROP TABLE IF EXISTS `bookmarks`",
            "DROP TABLE IF EXISTS `t_reader_groups`",
            "DROP TABLE IF EXISTS `t_read_data`",
            "DROP TABLE IF EXISTS `t_n_chapters`",
        )
        RoomSchemaSteps.execAll(
            db,
            "DROP TABLE IF EXISTS `episode_contents`",
            "DROP TABLE IF EXISTS `t_u_novels`",
            "DROP TABLE IF EXISTS `replace_rules`",
            "DROP TABLE IF EXISTS `t_pushdetail_v1`",
        )
        RoomSchemaSteps.execAll(
            db,
            "DROP TABLE IF EXISTS `t_wvcdn_version`",
            "DROP TABLE IF EXISTS `t_splashes`",
            "DROP TABLE IF EXISTS `t_misc`",
            "DROP TABLE IF EXISTS `t_countdown_evt`",
        )
        // The last three tables are dropped with direct execSQL calls. A table added to
        // createAllTables needs a DROP here too; otherwise it survives a destructive reset, and
        // createAllTables, using IF NOT EXISTS, keeps its old shape.
        db.execSQL("DROP TABLE IF EXISTS `t_drama_playinfo`")
        db.execSQL("DROP TABLE IF EXISTS `t_url_cache`")
        db.execSQL("DROP TABLE IF EXISTS `t_userinfo_listItem`")
        // Runs only after every DROP has been issued, so the callbacks see a database without the
        // application tables. When openCallbacks is null, no callback is notified and the method
        // simply returns.
        appDatabase.openCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    /**
     * Runs once a new database has been built. It only forwards the same db to each registered
     * callback, in list order, and does nothing when openCallbacks is null.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        appDatabase.openCallbacks?.forEach { it.onCreate(db) }
    }

    /**
     * Runs on every open. attachDatabase and internalInitInvalidationTracker are both called with
     * db before any callback, so user callbacks always run after those two steps. Keep the
     * callback loop last if more open-time work is added.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        appDatabase.attachDatabase(db)
        appDatabase.internalInitInvalidationTracker(db)
        // Each callback gets the db that was just opened. A null openCallbacks list skips the loop
        // entirely.
        appDatabase.openCallbacks?.forEach { it.onOpen(db) }
    }

    /**
     * Runs before migrations. dropFtsSyncTriggers is a Room utility that removes the content-sync
     * triggers Room creates for FTS tables before migrations change the schema. None of the tables
     * created in createAllTables is declared as FTS.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    /**
     * Nothing is done after migrations. Every table checked in onValidateSchema expects an empty
     * foreign-key set, so there are no foreign-key links to recheck.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    /**
     * Compares the live schema with the one createAllTables builds, one table at a time in
     * creation order. For each table it builds an expected TableInfo from a column map, a
     * foreign-key set and an index set, reads the actual TableInfo from db, and compares the two.
     * It returns a failed result with a message at the first mismatch, so later tables are not
     * read. It returns a valid result only when all 19 tables match. The open helper runs it after
     * migrations, so each migration must leave exactly this shape.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The map's initial capacity equals the column count, 18 for t_user. It only sizes the
        // map; the comparison uses the map's entries. Each key must be spelled exactly as the
        // column name in the CREATE statement.
        val expected_t_user = HashMap<String, TableInfo.Column>(18)
        // The Column arguments are name, declared type, notNull, primary-key position, default
        // value and origin. Position 0 means the column is not part of the key; 1 and up give its
        // place in the key, so uid alone forms the t_user key.
        expected_t_user["uid"] = TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["nickname"] = TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["avatar_url"] = TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["diamonds"] = TableInfo.Column("diamonds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["vip"] = TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["vip_expired"] = TableInfo.Column("vip_expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["registertime"] = TableInfo.Column("registertime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["email"] = TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["phone"] = TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["login_platform"] = TableInfo.Column("login_platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["google_authtoken"] = TableInfo.Column("google_authtoken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["did"] = TableInfo.Column("did", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["subs_goldvip_expired"] = TableInfo.Column("subs_goldvip_expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["hasReviewApp"] = TableInfo.Column("hasReviewApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // _id is a NOT NULL INTEGER, but its position is 0, so here it is an ordinary column and
        // not the key.
        expected_t_user["_id"] = TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["contentTags"] = TableInfo.Column("contentTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["gender"] = TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_user["genderCover"] = TableInfo.Column("genderCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // t_user has no foreign keys and no indices. The empty sets still take part in the
        // comparison, so adding an index in createAllTables without adding it here fails
        // validation.
        val expected_t_user_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_user_indices = HashSet<TableInfo.Index>(0)
        // Puts the table name, column map, foreign-key set and index set together into the
        // expected description that the read result must equal.
        val expected_t_user_infoCurrent = TableInfo("t_user", expected_t_user, expected_t_user_foreignKeys, expected_t_user_indices)
        // TableInfo.read queries db for the table's actual columns, foreign keys and indices. A
        // table that is missing comes back with no columns, so it never equals the expected
        // description.
        val existing_t_user = TableInfo.read(db, "t_user")
        // equals compares the name, columns, foreign keys and indices. Room compares column types
        // by SQLite affinity, so a type name with the same affinity still matches, while a change
        // in notNull, key position or default does not.
        if (expected_t_user_infoCurrent != existing_t_user) {
            // The message gives the table name with the entity label in parentheses, then the
            // expected and found TableInfo text on separate lines, as in "t_user(...UserInfo).\n
            // Expected:\n...\n Found:\n...". The open helper puts this message into the error it
            // raises for a false result.
            return RoomOpenHelper.ValidationResult(false, "t_user(org.dalsano.shortdrama.api.bean.UserInfo).\n" +
                " Expected:\n" + expected_t_user_infoCurrent +
                "\n Found:\n" + existing_t_user)
        }
        // Four columns, with id as the key. createAllTables marks id AUTOINCREMENT, but
        // AUTOINCREMENT is not one of the things TableInfo compares, so removing it would not be
        // caught here.
        val expected_t_searchhistory = HashMap<String, TableInfo.Column>(4)
        expected_t_searchhistory["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_searchhistory["key"] = TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_searchhistory["contentType"] = TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_searchhistory["posttime"] = TableInfo.Column("posttime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_searchhistory_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        // Both indices must exist with matching names, uniqueness flags and column lists.
        val expected_t_searchhistory_indices = HashSet<TableInfo.Index>(2)
        expected_t_searchhistory_indices.add(TableInfo.Index("index_t_searchhistory_contentType", false, listOf("contentType"), listOf("ASC")))
        // Unique, with columns listed as key then contentType, both ASC. This must mirror the
        // CREATE UNIQUE INDEX statement, because an index with the columns swapped is a different
        // index to equals.
        expected_t_searchhistory_indices.add(TableInfo.Index("index_t_searchhistory_key_contentType", true, listOf("key", "contentType"), listOf("ASC", "ASC")))
        val expected_t_searchhistory_infoCurrent = TableInfo("t_searchhistory", expected_t_searchhistory, expected_t_searchhistory_foreignKeys, expected_t_searchhistory_indices)
        val existing_t_searchhistory = TableInfo.read(db, "t_searchhistory")
        if (expected_t_searchhistory_infoCurrent != existing_t_searchhistory) {
            return RoomOpenHelper.ValidationResult(false, "t_searchhistory(org.dalsano.shortdrama.dbv1.SearchHistoryRecord).\n" +
                " Expected:\n" + expected_t_searchhistory_infoCurrent +
                "\n Found:\n" + existing_t_searchhistory)
        }
        // Two NOT NULL columns, keyed by the INTEGER newsId.
        val expected_t_dramas_news = HashMap<String, TableInfo.Column>(2)
        expected_t_dramas_news["newsId"] = TableInfo.Column("newsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_dramas_news["universalId"] = TableInfo.Column("universalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_dramas_news_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_dramas_news_indices = HashSet<TableInfo.Index>(0)
        val expected_t_dramas_news_infoCurrent = TableInfo("t_dramas_news", expected_t_dramas_news, expected_t_dramas_news_foreignKeys, expected_t_dramas_news_indices)
        val existing_t_dramas_news = TableInfo.read(db, "t_dramas_news")
        if (expected_t_dramas_news_infoCurrent != existing_t_dramas_news) {
            return RoomOpenHelper.ValidationResult(false, "t_dramas_news(org.dalsano.shortdrama.dbv1.FollowingDramaNews).\n" +
                " Expected:\n" + expected_t_dramas_news_infoCurrent +
                "\n Found:\n" + existing_t_dramas_news)
        }
        val expected_httpTTS = HashMap<String, TableInfo.Column>(4)
        expected_httpTTS["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_httpTTS["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_httpTTS["url"] = TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // contentType is TEXT and nullable here, while the columns of the same name in
        // t_searchhistory and t_n_chapters are INTEGER NOT NULL. Each table is checked separately,
        // so the types never have to agree.
        expected_httpTTS["contentType"] = TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_httpTTS_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_httpTTS_indices = HashSet<TableInfo.Index>(0)
        val expected_httpTTS_infoCurrent = TableInfo("httpTTS", expected_httpTTS, expected_httpTTS_foreignKeys, expected_httpTTS_indices)
        val existing_httpTTS = TableInfo.read(db, "httpTTS")
        if (expected_httpTTS_infoCurrent != existing_httpTTS) {
            return RoomOpenHelper.ValidationResult(false, "httpTTS(org.dalsano.shortdrama.dbv1.HttpTTS).\n" +
                " Expected:\n" + expected_httpTTS_infoCurrent +
                "\n Found:\n" + existing_httpTTS)
        }
        // Eleven columns. readTime is the key, and chapterJson is the only nullable column.
        val expected_bookmarks = HashMap<String, TableInfo.Column>(11)
        expected_bookmarks["readTime"] = TableInfo.Column("readTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_bookmarks["novelId"] = TableInfo.Column("novelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_bookmarks["readoffset"] = TableInfo.Column("readoffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_bookmarks["bookName"] = TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_bookmarks["bookAuthor"] = TableInfo.Column("bookAuthor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_bookmarks["bookText"] = TableInfo.Column("bookText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_bookmarks["content"] = TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_bookmarks["chapterId"] = TableInfo.Column("chapterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_bookmarks["chapterName"] = TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_bookmarks["chapterIdx"] = TableInfo.Column("chapterIdx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_bookmarks["chapterJson"] = TableInfo.Column("chapterJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_bookmarks_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_bookmarks_indices = HashSet<TableInfo.Index>(1)
        // Not unique, with chapterName first and bookText second, as in the CREATE INDEX
        // statement.
        expected_bookmarks_indices.add(TableInfo.Index("index_bookmarks_chapterName_bookText", false, listOf("chapterName", "bookText"), listOf("ASC", "ASC")))
        val expected_bookmarks_infoCurrent = TableInfo("bookmarks", expected_bookmarks, expected_bookmarks_foreignKeys, expected_bookmarks_indices)
        val existing_bookmarks = TableInfo.read(db, "bookmarks")
        if (expected_bookmarks_infoCurrent != existing_bookmarks) {
            return RoomOpenHelper.ValidationResult(false, "bookmarks(org.dalsano.shortdrama.dbv1.Bookmark).\n" +
                " Expected:\n" + expected_bookmarks_infoCurrent +
                "\n Found:\n" + existing_bookmarks)
        }
        // order and show are stored under their plain names. The backticks in the SQL are quoting
        // and are not part of the name.
        val expected_t_reader_groups = HashMap<String, TableInfo.Column>(4)
        expected_t_reader_groups["groupId"] = TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_reader_groups["groupName"] = TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_reader_groups["order"] = TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_reader_groups["show"] = TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_reader_groups_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_reader_groups_indices = HashSet<TableInfo.Index>(0)
        val expected_t_reader_groups_infoCurrent = TableInfo("t_reader_groups", expected_t_reader_groups, expected_t_reader_groups_foreignKeys, expected_t_reader_groups_indices)
        val existing_t_reader_groups = TableInfo.read(db, "t_reader_groups")
        if (expected_t_reader_groups_infoCurrent != existing_t_reader_groups) {
            return RoomOpenHelper.ValidationResult(false, "t_reader_groups(org.dalsano.shortdrama.dbv1.FavGroup).\n" +
                " Expected:\n" + expected_t_reader_groups_infoCurrent +
                "\n Found:\n" + existing_t_reader_groups)
        }
        // Three columns with a two-part key and no separate index.
        val expected_t_read_data = HashMap<String, TableInfo.Column>(3)
        expected_t_read_data["deviceId"] = TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        // Position 2 makes bookId the second key column, after deviceId at position 1. The
        // positions must follow the PRIMARY KEY(`deviceId`, `bookId`) order, or the comparison
        // fails.
        expected_t_read_data["bookId"] = TableInfo.Column("bookId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_read_data["readTime"] = TableInfo.Column("readTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_read_data_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_read_data_indices = HashSet<TableInfo.Index>(0)
        val expected_t_read_data_infoCurrent = TableInfo("t_read_data", expected_t_read_data, expected_t_read_data_foreignKeys, expected_t_read_data_indices)
        val existing_t_read_data = TableInfo.read(db, "t_read_data")
        if (expected_t_read_data_infoCurrent != existing_t_read_data) {
            return RoomOpenHelper.ValidationResult(false, "t_read_data(org.dalsano.shortdrama.dbv1.ReadRecord).\n" +
                " Expected:\n" + expected_t_read_data_infoCurrent +
                "\n Found:\n" + existing_t_read_data)
        }
        // Fifteen columns. The map is filled in creation order, but map order plays no part in the
        // comparison.
        val expected_t_n_chapters = HashMap<String, TableInfo.Column>(15)
        expected_t_n_chapters["novel_id"] = TableInfo.Column("novel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["episode_id"] = TableInfo.Column("episode_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["title"] = TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["author"] = TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["lock"] = TableInfo.Column("lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["order"] = TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["status"] = TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["cover_url"] = TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["desc"] = TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["resUrl"] = TableInfo.Column("resUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["other"] = TableInfo.Column("other", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // id is declared twelfth in the CREATE statement but has key position 1, because a
        // column's key position does not depend on where it is declared.
        expected_t_n_chapters["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["consume"] = TableInfo.Column("consume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["volume"] = TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_n_chapters["contentType"] = TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_n_chapters_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_n_chapters_indices = HashSet<TableInfo.Index>(1)
        // Unique, on novel_id then episode_id, both ASC.
        expected_t_n_chapters_indices.add(TableInfo.Index("index_t_n_chapters_novel_id_episode_id", true, listOf("novel_id", "episode_id"), listOf("ASC", "ASC")))
        val expected_t_n_chapters_infoCurrent = TableInfo("t_n_chapters", expected_t_n_chapters, expected_t_n_chapters_foreignKeys, expected_t_n_chapters_indices)
        val existing_t_n_chapters = TableInfo.read(db, "t_n_chapters")
        if (expected_t_n_chapters_infoCurrent != existing_t_n_chapters) {
            return RoomOpenHelper.ValidationResult(false, "t_n_chapters(org.dalsano.shortdrama.dbv1.UNovelChapter).\n" +
                " Expected:\n" + expected_t_n_chapters_infoCurrent +
                "\n Found:\n" + existing_t_n_chapters)
        }
        // Seventeen columns, with the autoincrement id as the key.
        val expected_episode_contents = HashMap<String, TableInfo.Column>(17)
        expected_episode_contents["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["contentType"] = TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["novel_id"] = TableInfo.Column("novel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["episodeId"] = TableInfo.Column("episodeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["contentMode"] = TableInfo.Column("contentMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["headers"] = TableInfo.Column("headers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["others"] = TableInfo.Column("others", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["cachedEnabled"] = TableInfo.Column("cachedEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["cacheInfo"] = TableInfo.Column("cacheInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["enX"] = TableInfo.Column("enX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["contentEnX"] = TableInfo.Column("contentEnX", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["res_sig"] = TableInfo.Column("res_sig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["m3u8_url"] = TableInfo.Column("m3u8_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["sig_url"] = TableInfo.Column("sig_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["updatedBy"] = TableInfo.Column("updatedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_episode_contents["t"] = TableInfo.Column("t", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_episode_contents_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_episode_contents_indices = HashSet<TableInfo.Index>(1)
        // Unique, with episodeId before novel_id, the reverse of the t_n_chapters index; the
        // expected order must match the CREATE statement exactly.
        expected_episode_contents_indices.add(TableInfo.Index("index_episode_contents_episodeId_novel_id", true, listOf("episodeId", "novel_id"), listOf("ASC", "ASC")))
        val expected_episode_contents_infoCurrent = TableInfo("episode_contents", expected_episode_contents, expected_episode_contents_foreignKeys, expected_episode_contents_indices)
        val existing_episode_contents = TableInfo.read(db, "episode_contents")
        if (expected_episode_contents_infoCurrent != existing_episode_contents) {
            return RoomOpenHelper.ValidationResult(false, "episode_contents(org.dalsano.shortdrama.dbv1.EpisodeContentCache).\n" +
                " Expected:\n" + expected_episode_contents_infoCurrent +
                "\n Found:\n" + existing_episode_contents)
        }
        // Thirty-five columns, the widest table. A column added to its CREATE statement needs a
        // matching entry here, because one extra or missing column makes the maps unequal.
        val expected_t_u_novels = HashMap<String, TableInfo.Column>(35)
        expected_t_u_novels["contentType"] = TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The key is the TEXT id. Only an INTEGER PRIMARY KEY becomes a rowid alias in SQLite, so
        // these ids are ordinary text values.
        expected_t_u_novels["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["drama_id"] = TableInfo.Column("drama_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["role"] = TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["title"] = TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["cover_url"] = TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["introduction"] = TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["total_episodes"] = TableInfo.Column("total_episodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["iscompleted"] = TableInfo.Column("iscompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["words"] = TableInfo.Column("words", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["author"] = TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["paid_chapter_start_id"] = TableInfo.Column("paid_chapter_start_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["episodeUpdateTime"] = TableInfo.Column("episodeUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["lastUpdateBy"] = TableInfo.Column("lastUpdateBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["createTime"] = TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["newstChapter"] = TableInfo.Column("newstChapter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["lastTime"] = TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["groupId"] = TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["favFlag"] = TableInfo.Column("favFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["total_views"] = TableInfo.Column("total_views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["total_favors"] = TableInfo.Column("total_favors", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["score"] = TableInfo.Column("score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["follows"] = TableInfo.Column("follows", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["quality"] = TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["newFlag"] = TableInfo.Column("newFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["guess_like"] = TableInfo.Column("guess_like", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["lastWatchOffset"] = TableInfo.Column("lastWatchOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["lastWatchEpisode"] = TableInfo.Column("lastWatchEpisode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["lastCheckCount"] = TableInfo.Column("lastCheckCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["lastCheckTime"] = TableInfo.Column("lastCheckTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["other"] = TableInfo.Column("other", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["totalTime"] = TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["subTitleAddTime"] = TableInfo.Column("subTitleAddTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["tags"] = TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_u_novels["newestChapterTitle"] = TableInfo.Column("newestChapterTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_u_novels_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        // Four indices, none unique, created across two batches in createAllTables. All four must
        // exist after a fresh creation or a migration.
        val expected_t_u_novels_indices = HashSet<TableInfo.Index>(4)
        // Columns title then introduction, both ASC. introduction is nullable, and an index that
        // is not unique allows null values.
        expected_t_u_novels_indices.add(TableInfo.Index("index_t_u_novels_title_introduction", false, listOf("title", "introduction"), listOf("ASC", "ASC")))
        expected_t_u_novels_indices.add(TableInfo.Index("index_t_u_novels_lastTime", false, listOf("lastTime"), listOf("ASC")))
        expected_t_u_novels_indices.add(TableInfo.Index("index_t_u_novels_favFlag", false, listOf("favFlag"), listOf("ASC")))
        expected_t_u_novels_indices.add(TableInfo.Index("index_t_u_novels_contentType", false, listOf("contentType"), listOf("ASC")))
        val expected_t_u_novels_infoCurrent = TableInfo("t_u_novels", expected_t_u_novels, expected_t_u_novels_foreignKeys, expected_t_u_novels_indices)
        val existing_t_u_novels = TableInfo.read(db, "t_u_novels")
        if (expected_t_u_novels_infoCurrent != existing_t_u_novels) {
            return RoomOpenHelper.ValidationResult(false, "t_u_novels(org.dalsano.shortdrama.dbv1.UNovel).\n" +
                " Expected:\n" + expected_t_u_novels_infoCurrent +
                "\n Found:\n" + existing_t_u_novels)
        }
        // Nine columns. group and scope are the only nullable ones.
        val expected_replace_rules = HashMap<String, TableInfo.Column>(9)
        expected_replace_rules["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_replace_rules["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_replace_rules["group"] = TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_replace_rules["pattern"] = TableInfo.Column("pattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_replace_rules["replacement"] = TableInfo.Column("replacement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_replace_rules["scope"] = TableInfo.Column("scope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_replace_rules["isEnabled"] = TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_replace_rules["isRegex"] = TableInfo.Column("isRegex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_replace_rules["sortOrder"] = TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_replace_rules_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_replace_rules_indices = HashSet<TableInfo.Index>(1)
        // Expected because createAllTables creates index_replace_rules_id on the key column.
        // Removing that CREATE INDEX means removing this entry too.
        expected_replace_rules_indices.add(TableInfo.Index("index_replace_rules_id", false, listOf("id"), listOf("ASC")))
        val expected_replace_rules_infoCurrent = TableInfo("replace_rules", expected_replace_rules, expected_replace_rules_foreignKeys, expected_replace_rules_indices)
        val existing_replace_rules = TableInfo.read(db, "replace_rules")
        if (expected_replace_rules_infoCurrent != existing_replace_rules) {
            return RoomOpenHelper.ValidationResult(false, "replace_rules(org.dalsano.shortdrama.reader.rule.ReplaceRule).\n" +
                " Expected:\n" + expected_replace_rules_infoCurrent +
                "\n Found:\n" + existing_replace_rules)
        }
        // Twenty-one columns keyed by the TEXT dataid. The last three carry default values.
        val expected_t_pushdetail_v1 = HashMap<String, TableInfo.Column>(21)
        expected_t_pushdetail_v1["dataid"] = TableInfo.Column("dataid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["style"] = TableInfo.Column("style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["adImage"] = TableInfo.Column("adImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["adImageDim"] = TableInfo.Column("adImageDim", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["adText"] = TableInfo.Column("adText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["okText"] = TableInfo.Column("okText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["dialogmode"] = TableInfo.Column("dialogmode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["uri"] = TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["begintime"] = TableInfo.Column("begintime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["endTime"] = TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["maxShowLimit"] = TableInfo.Column("maxShowLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["showTimes"] = TableInfo.Column("showTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["maxClickLimit"] = TableInfo.Column("maxClickLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["clicked"] = TableInfo.Column("clicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["posttime"] = TableInfo.Column("posttime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["groupShow"] = TableInfo.Column("groupShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["_from"] = TableInfo.Column("_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["group"] = TableInfo.Column("group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The fifth argument is the expected default as SQL text, "0", matching DEFAULT 0 in the
        // CREATE statement. The two columns below work the same way, and a null here describes a
        // column without a DEFAULT clause.
        expected_t_pushdetail_v1["topShow"] = TableInfo.Column("topShow", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["countDownFlag"] = TableInfo.Column("countDownFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY)
        expected_t_pushdetail_v1["countDownFilter"] = TableInfo.Column("countDownFilter", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY)
        val expected_t_pushdetail_v1_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_pushdetail_v1_indices = HashSet<TableInfo.Index>(0)
        val expected_t_pushdetail_v1_infoCurrent = TableInfo("t_pushdetail_v1", expected_t_pushdetail_v1, expected_t_pushdetail_v1_foreignKeys, expected_t_pushdetail_v1_indices)
        val existing_t_pushdetail_v1 = TableInfo.read(db, "t_pushdetail_v1")
        if (expected_t_pushdetail_v1_infoCurrent != existing_t_pushdetail_v1) {
            return RoomOpenHelper.ValidationResult(false, "t_pushdetail_v1(org.dalsano.shortdrama.dbv1.PushDataDetail).\n" +
                " Expected:\n" + expected_t_pushdetail_v1_infoCurrent +
                "\n Found:\n" + existing_t_pushdetail_v1)
        }
        // Three NOT NULL columns keyed by u_novel_id.
        val expected_t_wvcdn_version = HashMap<String, TableInfo.Column>(3)
        expected_t_wvcdn_version["u_novel_id"] = TableInfo.Column("u_novel_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_wvcdn_version["version"] = TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_wvcdn_version["oldBeanUpdateTime"] = TableInfo.Column("oldBeanUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_wvcdn_version_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_wvcdn_version_indices = HashSet<TableInfo.Index>(0)
        val expected_t_wvcdn_version_infoCurrent = TableInfo("t_wvcdn_version", expected_t_wvcdn_version, expected_t_wvcdn_version_foreignKeys, expected_t_wvcdn_version_indices)
        val existing_t_wvcdn_version = TableInfo.read(db, "t_wvcdn_version")
        if (expected_t_wvcdn_version_infoCurrent != existing_t_wvcdn_version) {
            return RoomOpenHelper.ValidationResult(false, "t_wvcdn_version(org.dalsano.shortdrama.dbv1.WvCdnVerInfo).\n" +
                " Expected:\n" + expected_t_wvcdn_version_infoCurrent +
                "\n Found:\n" + existing_t_wvcdn_version)
        }
        // Sixteen columns keyed by an INTEGER dataid, whereas the dataid of t_pushdetail_v1 is
        // TEXT.
        val expected_t_splashes = HashMap<String, TableInfo.Column>(16)
        expected_t_splashes["dataid"] = TableInfo.Column("dataid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["type"] = TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["res_url"] = TableInfo.Column("res_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["img_dim"] = TableInfo.Column("img_dim", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["subject"] = TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["subTitle"] = TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["uri"] = TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["btnText"] = TableInfo.Column("btnText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["begintime"] = TableInfo.Column("begintime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["endTime"] = TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["maxShowLimit"] = TableInfo.Column("maxShowLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["showTimes"] = TableInfo.Column("showTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["maxClickLimit"] = TableInfo.Column("maxClickLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["clicked"] = TableInfo.Column("clicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_splashes["posttime"] = TableInfo.Column("posttime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The default "15" mirrors DEFAULT 15 on waitTime in createAllTables. It is the only
        // non-null default in this table.
        expected_t_splashes["waitTime"] = TableInfo.Column("waitTime", "INTEGER", true, 0, "15", TableInfo.CREATED_FROM_ENTITY)
        val expected_t_splashes_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_splashes_indices = HashSet<TableInfo.Index>(0)
        val expected_t_splashes_infoCurrent = TableInfo("t_splashes", expected_t_splashes, expected_t_splashes_foreignKeys, expected_t_splashes_indices)
        val existing_t_splashes = TableInfo.read(db, "t_splashes")
        if (expected_t_splashes_infoCurrent != existing_t_splashes) {
            return RoomOpenHelper.ValidationResult(false, "t_splashes(org.dalsano.shortdrama.dbv1.SplashData).\n" +
                " Expected:\n" + expected_t_splashes_infoCurrent +
                "\n Found:\n" + existing_t_splashes)
        }
        // Two NOT NULL TEXT columns, keyed by Id.
        val expected_t_misc = HashMap<String, TableInfo.Column>(2)
        // The key column is written Id with a capital I, both here and in the CREATE statement.
        // Keep the two spellings identical.
        expected_t_misc["Id"] = TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_misc["data"] = TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_misc_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_misc_indices = HashSet<TableInfo.Index>(0)
        val expected_t_misc_infoCurrent = TableInfo("t_misc", expected_t_misc, expected_t_misc_foreignKeys, expected_t_misc_indices)
        val existing_t_misc = TableInfo.read(db, "t_misc")
        if (expected_t_misc_infoCurrent != existing_t_misc) {
            return RoomOpenHelper.ValidationResult(false, "t_misc(org.dalsano.shortdrama.dbv1.MiscData).\n" +
                " Expected:\n" + expected_t_misc_infoCurrent +
                "\n Found:\n" + existing_t_misc)
        }
        // Ten columns. adImage is the only nullable one, and groupId here is TEXT, unlike the
        // INTEGER groupId of t_u_novels.
        val expected_t_countdown_evt = HashMap<String, TableInfo.Column>(10)
        expected_t_countdown_evt["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_countdown_evt["title"] = TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_countdown_evt["adImage"] = TableInfo.Column("adImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_countdown_evt["adImageDim"] = TableInfo.Column("adImageDim", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_countdown_evt["endTime"] = TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_countdown_evt["btnTxt"] = TableInfo.Column("btnTxt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_countdown_evt["uri"] = TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_countdown_evt["filterType"] = TableInfo.Column("filterType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_countdown_evt["lastTime"] = TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_countdown_evt["groupId"] = TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_countdown_evt_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_countdown_evt_indices = HashSet<TableInfo.Index>(0)
        val expected_t_countdown_evt_infoCurrent = TableInfo("t_countdown_evt", expected_t_countdown_evt, expected_t_countdown_evt_foreignKeys, expected_t_countdown_evt_indices)
        val existing_t_countdown_evt = TableInfo.read(db, "t_countdown_evt")
        if (expected_t_countdown_evt_infoCurrent != existing_t_countdown_evt) {
            return RoomOpenHelper.ValidationResult(false, "t_countdown_evt(org.dalsano.shortdrama.toppush.CountDownEvent).\n" +
                " Expected:\n" + expected_t_countdown_evt_infoCurrent +
                "\n Found:\n" + existing_t_countdown_evt)
        }
        // Twenty columns keyed by drama_id. serialRewardsInfo, hasWatchedIds and hasRateUpsIds are
        // NOT NULL TEXT, so every insert must give them a non-null value.
        val expected_t_drama_playinfo = HashMap<String, TableInfo.Column>(20)
        expected_t_drama_playinfo["drama_id"] = TableInfo.Column("drama_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        // uid is NOT NULL but has position 0, so it is not part of the key.
        expected_t_drama_playinfo["uid"] = TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["playChapterIndex"] = TableInfo.Column("playChapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["openPay"] = TableInfo.Column("openPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["openPayInfo"] = TableInfo.Column("openPayInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["openPayClicked"] = TableInfo.Column("openPayClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["rewardSuccess"] = TableInfo.Column("rewardSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["playCount"] = TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["unlockTickets"] = TableInfo.Column("unlockTickets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["lastTime"] = TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["firstMinWatchedOfferUnlocked"] = TableInfo.Column("firstMinWatchedOfferUnlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["dramaRewardLoadDelay"] = TableInfo.Column("dramaRewardLoadDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["firstOfferCnt"] = TableInfo.Column("firstOfferCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["serialRewardsInfo"] = TableInfo.Column("serialRewardsInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["hasWatchedIds"] = TableInfo.Column("hasWatchedIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["hasRateUpsIds"] = TableInfo.Column("hasRateUpsIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["logread"] = TableInfo.Column("logread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["logWatch5"] = TableInfo.Column("logWatch5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["logWatch15"] = TableInfo.Column("logWatch15", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_drama_playinfo["logFullWatch"] = TableInfo.Column("logFullWatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_drama_playinfo_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_drama_playinfo_indices = HashSet<TableInfo.Index>(0)
        val expected_t_drama_playinfo_infoCurrent = TableInfo("t_drama_playinfo", expected_t_drama_playinfo, expected_t_drama_playinfo_foreignKeys, expected_t_drama_playinfo_indices)
        val existing_t_drama_playinfo = TableInfo.read(db, "t_drama_playinfo")
        if (expected_t_drama_playinfo_infoCurrent != existing_t_drama_playinfo) {
            return RoomOpenHelper.ValidationResult(false, "t_drama_playinfo(org.dalsano.shortdrama.dbv1.DramaPlayInfo).\n" +
                " Expected:\n" + expected_t_drama_playinfo_infoCurrent +
                "\n Found:\n" + existing_t_drama_playinfo)
        }
        // Eight columns keyed by url_md5. cachedPath, mimeType, encoding and contentType may be
        // null.
        val expected_t_url_cache = HashMap<String, TableInfo.Column>(8)
        // url_md5 is the only key, so two full URLs that share a url_md5 value would fall on the
        // same row.
        expected_t_url_cache["url_md5"] = TableInfo.Column("url_md5", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_url_cache["url_full"] = TableInfo.Column("url_full", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_url_cache["cachedPath"] = TableInfo.Column("cachedPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_url_cache["last_update"] = TableInfo.Column("last_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_url_cache["version"] = TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_url_cache["mimeType"] = TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_url_cache["encoding"] = TableInfo.Column("encoding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_url_cache["contentType"] = TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_url_cache_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_url_cache_indices = HashSet<TableInfo.Index>(0)
        val expected_t_url_cache_infoCurrent = TableInfo("t_url_cache", expected_t_url_cache, expected_t_url_cache_foreignKeys, expected_t_url_cache_indices)
        val existing_t_url_cache = TableInfo.read(db, "t_url_cache")
        if (expected_t_url_cache_infoCurrent != existing_t_url_cache) {
            return RoomOpenHelper.ValidationResult(false, "t_url_cache(org.dalsano.shortdrama.dbv1.UrlResourceCache).\n" +
                " Expected:\n" + expected_t_url_cache_infoCurrent +
                "\n Found:\n" + existing_t_url_cache)
        }
        // Twelve columns keyed by the TEXT id. desc and redDot are the only nullable ones.
        val expected_t_userinfo_listItem = HashMap<String, TableInfo.Column>(12)
        expected_t_userinfo_listItem["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["uri"] = TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["title"] = TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["desc"] = TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["redDot"] = TableInfo.Column("redDot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["icon"] = TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["startTime"] = TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["endTime"] = TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["orderId"] = TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["maxClickLimit"] = TableInfo.Column("maxClickLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["clicked"] = TableInfo.Column("clicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        expected_t_userinfo_listItem["animType"] = TableInfo.Column("animType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected_t_userinfo_listItem_foreignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expected_t_userinfo_listItem_indices = HashSet<TableInfo.Index>(0)
        val expected_t_userinfo_listItem_infoCurrent = TableInfo("t_userinfo_listItem", expected_t_userinfo_listItem, expected_t_userinfo_listItem_foreignKeys, expected_t_userinfo_listItem_indices)
        val existing_t_userinfo_listItem = TableInfo.read(db, "t_userinfo_listItem")
        // The last table checked. Getting past this block means all 19 comparisons passed.
        if (expected_t_userinfo_listItem_infoCurrent != existing_t_userinfo_listItem) {
            return RoomOpenHelper.ValidationResult(false, "t_userinfo_listItem(org.dalsano.shortdrama.dbv1.InfoUIListItem).\n" +
                " Expected:\n" + expected_t_userinfo_listItem_infoCurrent +
                "\n Found:\n" + existing_t_userinfo_listItem)
        }
        // A valid result with no message, reached only when no table check above returned early.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
