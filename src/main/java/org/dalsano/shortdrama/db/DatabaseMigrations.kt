/*
 * Holds the Room schema migrations for the local database, which covers the `t_user`, `t_dramas`,
 * `t_dramas_news` and `t_privilege` tables. Each step is a `Migration` object that runs raw SQL on
 * the open database. `migrations` gathers every step into one array for Room to chain. Some
 * objects cover several versions at once (2→4, 4→7, 5→7) and repeat the SQL of the single steps
 * they span. Columns whose NOT NULL constraint must change are handled by rebuilding the table:
 * create a copy table, copy the rows, drop the old table, rename the copy.
 */
package org.dalsano.shortdrama.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A singleton, so every `Migration` instance is created once and shared by every database build
 * that passes `migrations`.
 */
object DatabaseMigrations {
    /**
     * `lazy` matters here because Kotlin initialises object properties in declaration order. The
     * `migration_*` values are declared below this property, so an eager `arrayOf` would capture
     * them before they were assigned. The lazy block runs on first access, after the whole object
     * has initialised.
     */
    val migrations: Array<Migration> by lazy {
        // When several paths lead to the target, Room picks the step that reaches furthest at each
        // version. For example, an upgrade from 3 to 8 runs 3→4, then 4→7, then 7→8, skipping 4→5
        // and 5→6. This is why the combined steps must contain the work of every single step they
        // replace.
        arrayOf(
            migration_1_2,
            migration_2_3,
            migration_2_4,
            migration_3_4,
            migration_4_5,
            migration_5_6,

            migration_4_7,
            migration_5_7,
            migration_6_7,
            migration_7_8,
        )
    }
    /**
     * Takes version 1 to 2. It adds three user columns, rebuilds `t_dramas` with five new columns,
     * and removes `t_privilege`.
     */
    internal val migration_1_2 = object : Migration(1, 2) {
        // Each statement runs in sequence with no error handling, so any failing statement throws
        // out of `migrate` and stops the upgrade.
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite only accepts `ADD ... NOT NULL` when a default is given. Here existing rows
            // receive 0 for each of the three new columns.
            database.execSQL("ALTER TABLE t_user ADD subs_goldvip_expired INTEGER NOT NULL DEFAULT 0 ")
            database.execSQL("ALTER TABLE t_user ADD _id INTEGER NOT NULL DEFAULT 0 ")
            database.execSQL("ALTER TABLE t_user ADD hasReviewApp INTEGER NOT NULL DEFAULT 0 ")


            // This is the target layout for version 2: the old columns plus `follows`, `quality`,
            // `newFlag`, `lastWatchEpisodeTitle` and `tags`. The last two are TEXT NOT NULL, so
            // the copy below has to supply a value for them.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `new_t_dramas` (`id` INTEGER NOT NULL, `title` TEXT, `cover_url` TEXT, `introduction` TEXT, `total_episodes` INTEGER NOT NULL, `iscompleted` INTEGER NOT NULL, `author` TEXT, `paid_chapter_start_id` INTEGER NOT NULL, `episode_data_updateby` INTEGER NOT NULL, `episode_data` TEXT, `lastUpdateBy` INTEGER NOT NULL, `lastWatchEpisodeId` INTEGER NOT NULL, `lastWatchPosition` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `favFlag` INTEGER NOT NULL, `follows` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `newFlag` INTEGER NOT NULL, `lastWatchEpisodeTitle` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))"
            )

            // Copies every old row, filling the new columns with constants. A drama with id 7
            // comes across with follows=0, quality=0, newFlag=0, lastWatchEpisodeTitle='' and
            // tags=''. The id primary key is kept as it was.
            database.execSQL(
                "INSERT INTO new_t_dramas (id, title, cover_url, introduction, total_episodes, iscompleted, author, paid_chapter_start_id, episode_data_updateby, episode_data, lastUpdateBy, lastWatchEpisodeId, lastWatchPosition, lastTime, groupId, favFlag, follows, quality, newFlag, lastWatchEpisodeTitle, tags) SELECT id, title, cover_url, introduction, total_episodes, iscompleted, author TEXT, paid_chapter_start_id, episode_data_updateby, episode_data, lastUpdateBy, lastWatchEpisodeId, lastWatchPosition, lastTime, groupId, favFlag, 0 as follows, 0 as quality, 0 as newFlag, '' as lastWatchEpisodeTitle, '' as tags FROM t_dramas"
            )

            // The old table is dropped only after its rows have been copied, because the copy
            // reads from `t_dramas`.
            database.execSQL("""DROP TABLE t_dramas""".trimIndent())

            // After the rename, `t_dramas` has the new layout and holds the copied rows.
            database.execSQL("""ALTER TABLE new_t_dramas RENAME TO t_dramas""".trimIndent())
            // Dropping the old table also drops its indexes, so the title/introduction index is
            // recreated on the renamed table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_dramas_title_introduction` ON `t_dramas` (`title`, `introduction`)")

            // `IF EXISTS` lets this step run whether or not `t_privilege` was ever created.
            database.execSQL(
                """DROP TABLE IF EXISTS t_privilege"""
            )
        }
    }

    /**
     * Takes version 2 to 3. It adds two TEXT columns to `t_dramas` and replaces `t_dramas_news`
     * with a fresh, empty table.
     */
    internal val migration_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // These two columns are added without NOT NULL, so existing rows are left with
            // whatever SQLite stores for a column it has just added.
            database.execSQL("ALTER TABLE t_dramas ADD `source_drama_id` TEXT '' ")
            database.execSQL("ALTER TABLE t_dramas ADD `yt_cover_url` TEXT '' ")


            // Dropping first means the `CREATE ... IF NOT EXISTS` that follows always builds the
            // table with this layout. Any rows already in `t_dramas_news` are discarded.
            database.execSQL("DROP TABLE IF EXISTS t_dramas_news")
            // The table is keyed by `newsId`, and both of its columns are required.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `t_dramas_news` (`newsId` INTEGER NOT NULL, `universalId` TEXT NOT NULL, PRIMARY KEY(`newsId`))"
            )
        }
    }

    /**
     * Jumps from 2 straight to 4. Its SQL is the same as `migration_2_3`, because `migration_3_4`
     * only rebuilds `t_dramas_news` again. Room prefers this single step over 2→3→4.
     */
    internal val migration_2_4 = object : Migration(2, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // These ADD statements are not guarded, so a database that already has these columns
            // makes this step throw.
            database.execSQL("ALTER TABLE t_dramas ADD `source_drama_id` TEXT '' ")
            database.execSQL("ALTER TABLE t_dramas ADD `yt_cover_url` TEXT '' ")


            // 删除可能存在的旧表
            database.execSQL("DROP TABLE IF EXISTS t_dramas_news")

            // 创建新的 t_dramas_news 表
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `t_dramas_news` (`newsId` INTEGER NOT NULL, `universalId` TEXT NOT NULL, PRIMARY KEY(`newsId`))"
            )
        }
    }

    /**
     * Takes version 3 to 4. The only change is to rebuild `t_dramas_news` empty, which discards
     * any rows it held at version 3.
     */
    internal val migration_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // 删除可能存在的旧表
            database.execSQL("DROP TABLE IF EXISTS t_dramas_news")

            // 创建新的 t_dramas_news 表
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `t_dramas_news` (`newsId` INTEGER NOT NULL, `universalId` TEXT NOT NULL, PRIMARY KEY(`newsId`))"
            )
        }
    }

    /**
     * Takes version 4 to 5 by adding the `guess_like` column.
     */
    internal val migration_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // `runCatching` captures any exception from `execSQL` and discards the result, so a
            // duplicate-column error still lets Room record version 5.
            kotlin.runCatching {
                database.execSQL("ALTER TABLE t_dramas ADD `guess_like` TEXT NOT NULL DEFAULT '';")
            }
        }
    }

    /**
     * Takes version 5 to 6 by adding `contentTags` to `t_user`.
     */
    internal val migration_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // As in 4→5, a failure here is caught and dropped rather than ending the upgrade.
            kotlin.runCatching {
                database.execSQL("ALTER TABLE t_user ADD `contentTags` TEXT '';")
            }
        }
    }

    /**
     * Combines 4→5, 5→6 and 6→7 in one step, in that order. The first two blocks make sure
     * `guess_like` and `contentTags` exist before the rebuilds below select them by name.
     */
    internal val migration_4_7 = object : Migration(4, 7) {
        // There are four separate `runCatching` blocks. A throw ends only the block it happens in,
        // and the later blocks still run. Within one rebuild block, the old table is dropped only
        // if the INSERT before it succeeded.
        override fun migrate(database: SupportSQLiteDatabase) {
            // 4->5 的修改
            kotlin.runCatching {
                // This must come before the `t_dramas` rebuild, whose SELECT names `guess_like`.
                // If the column already exists, the duplicate error is caught here.
                database.execSQL("ALTER TABLE t_dramas ADD `guess_like` TEXT NOT NULL DEFAULT '';")
            }

            // 5->6 的修改
            kotlin.runCatching {
                // This must come before the `t_user` rebuild, whose SELECT names `contentTags`.
                database.execSQL("ALTER TABLE t_user ADD `contentTags` TEXT '';")
            }

            // 6->7 的修改：修改 t_user -> `contentTags` 类型/约束

            // 1) t_user
            kotlin.runCatching {
                // 创建不同 NOT NULL 约束的新表
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `t_user_new` (
                        `uid` TEXT NOT NULL, 
                        `nickname` TEXT, 
                        `avatar_url` TEXT, 
                        `diamonds` INTEGER NOT NULL, 
                        `vip` INTEGER NOT NULL, 
                        `vip_expired` INTEGER NOT NULL, 
                        `registertime` INTEGER NOT NULL, 
                        `email` TEXT, 
                        `phone` TEXT, 
                        `login_platform` TEXT, 
                        `google_authtoken` TEXT, 
                        `did` TEXT, 
                        `subs_goldvip_expired` INTEGER NOT NULL, 
                        `hasReviewApp` INTEGER NOT NULL, 
                        `_id` INTEGER NOT NULL, 
                        `contentTags` TEXT,  
                        PRIMARY KEY(`uid`)
                    )
                """.trimIndent())

                // 将老表数据复制到新表
                database.execSQL("""
                    INSERT INTO `t_user_new` (
                        `uid`, `nickname`, `avatar_url`, `diamonds`, `vip`, `vip_expired`, 
                        `registertime`, `email`, `phone`, `login_platform`, `google_authtoken`, 
                        `did`, `subs_goldvip_expired`, `hasReviewApp`, `_id`, `contentTags`
                    )
                    SELECT `uid`, `nickname`, `avatar_url`, `diamonds`, `vip`, `vip_expired`, 
                           `registertime`, `email`, `phone`, `login_platform`, `google_authtoken`, 
                           `did`, `subs_goldvip_expired`, `hasReviewApp`, `_id`, `contentTags`
                    FROM `t_user`
                """.trimIndent())

                // 删除老表
                database.execSQL("DROP TABLE `t_user`")

                // 将新表重命名为 t_user
                database.execSQL("ALTER TABLE `t_user_new` RENAME TO `t_user`")
            }

            // 2) t_dramas
            // 将 lastWatchEpisodeTitle / guess_like / tags 等改为允许空
            kotlin.runCatching {
                // 创建新表
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `t_dramas_new` (
                        `id` INTEGER NOT NULL, 
                        `source_drama_id` TEXT, 
                        `title` TEXT, 
                        `cover_url` TEXT, 
                        `introduction` TEXT, 
                        `total_episodes` INTEGER NOT NULL, 
                        `iscompleted` INTEGER NOT NULL, 
                        `author` TEXT, 
                        `paid_chapter_start_id` INTEGER NOT NULL, 
                        `episode_data_updateby` INTEGER NOT NULL, 
                        `yt_cover_url` TEXT, 
                        `episode_data` TEXT, 
                        `lastUpdateBy` INTEGER NOT NULL, 
                        `lastWatchEpisodeId` INTEGER NOT NULL, 
                        `lastWatchPosition` INTEGER NOT NULL, 
                        `lastTime` INTEGER NOT NULL, 
                        `groupId` INTEGER NOT NULL, 
                        `favFlag` INTEGER NOT NULL, 
                        `follows` INTEGER NOT NULL, 
                        `quality` INTEGER NOT NULL, 
                        `newFlag` INTEGER NOT NULL, 
                        `lastWatchEpisodeTitle` TEXT,  -- 去掉 NOT NULL
                        `guess_like` TEXT,              -- 去掉 NOT NULL
                        `tags` TEXT,                    -- 去掉 NOT NULL
                        PRIMARY KEY(`id`)
                    )
                """.trimIndent())

                // 将老表数据复制到新表
                database.execSQL("""
                    INSERT INTO `t_dramas_new` (
                        `id`, `source_drama_id`, `title`, `cover_url`, `introduction`, 
                        `total_episodes`, `iscompleted`, `author`, `paid_chapter_start_id`, 
                        `episode_data_updateby`, `yt_cover_url`, `episode_data`, `lastUpdateBy`, 
                        `lastWatchEpisodeId`, `lastWatchPosition`, `lastTime`, `groupId`, 
                        `favFlag`, `follows`, `quality`, `newFlag`, `lastWatchEpisodeTitle`, 
                        `guess_like`, `tags`
                    )
                    SELECT `id`, `source_drama_id`, `title`, `cover_url`, `introduction`, 
                           `total_episodes`, `iscompleted`, `author`, `paid_chapter_start_id`, 
                           `episode_data_updateby`, `yt_cover_url`, `episode_data`, `lastUpdateBy`, 
                           `lastWatchEpisodeId`, `lastWatchPosition`, `lastTime`, `groupId`, 
                           `favFlag`, `follows`, `quality`, `newFlag`, `lastWatchEpisodeTitle`, 
                           `guess_like`, `tags`
                    FROM `t_dramas`
                """.trimIndent())

                // 删除老表
                database.execSQL("DROP TABLE `t_dramas`")

                // 将新表重命名为 t_dramas
                database.execSQL("ALTER TABLE `t_dramas_new` RENAME TO `t_dramas`")

                // 创建索引（如果需要）
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_dramas_title_introduction` ON `t_dramas` (`title`, `introduction`)")
            }
        }
    }

    /**
     * Covers 5→7 by running 5→6 and then the two table rebuilds of 6→7. It has no `guess_like`
     * addition, because a database at version 5 already went through 4→5.
     */
    internal val migration_5_7 = object : Migration(5, 7) {
        // Same block layout as `migration_4_7`: each rebuild is its own guarded block, and the
        // drop and rename run only after the copy into the new table succeeds.
        override fun migrate(database: SupportSQLiteDatabase) {
            // 4->5 的修改，这里没有就跳过
            // 5->6 的修改：先加上 contentTags 列
            kotlin.runCatching {
                // Adds the column that the `t_user` copy below selects. If it is already there,
                // the error is swallowed and the copy still works.
                database.execSQL("ALTER TABLE t_user ADD `contentTags` TEXT '';")
            }
            // 1) t_user
            kotlin.runCatching {
                // 创建不同 NOT NULL 约束的新表
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `t_user_new` (
                        `uid` TEXT NOT NULL, 
                        `nickname` TEXT, 
                        `avatar_url` TEXT, 
                        `diamonds` INTEGER NOT NULL, 
                        `vip` INTEGER NOT NULL, 
                        `vip_expired` INTEGER NOT NULL, 
                        `registertime` INTEGER NOT NULL, 
                        `email` TEXT, 
                        `phone` TEXT, 
                        `login_platform` TEXT, 
                        `google_authtoken` TEXT, 
                        `did` TEXT, 
                        `subs_goldvip_expired` INTEGER NOT NULL, 
                        `hasReviewApp` INTEGER NOT NULL, 
                        `_id` INTEGER NOT NULL, 
                        `contentTags` TEXT,  
                        PRIMARY KEY(`uid`)
                    )
                """.trimIndent())

                // 将老表数据复制到新表
                database.execSQL("""
                    INSERT INTO `t_user_new` (
                        `uid`, `nickname`, `avatar_url`, `diamonds`, `vip`, `vip_expired`, 
                        `registertime`, `email`, `phone`, `login_platform`, `google_authtoken`, 
                        `did`, `subs_goldvip_expired`, `hasReviewApp`, `_id`, `contentTags`
                    )
                    SELECT `uid`, `nickname`, `avatar_url`, `diamonds`, `vip`, `vip_expired`, 
                           `registertime`, `email`, `phone`, `login_platform`, `google_authtoken`, 
                           `did`, `subs_goldvip_expired`, `hasReviewApp`, `_id`, `contentTags`
                    FROM `t_user`
                """.trimIndent())

                // 删除老表
                database.execSQL("DROP TABLE `t_user`")

                // 将新表重命名为 t_user
                database.execSQL("ALTER TABLE `t_user_new` RENAME TO `t_user`")
            }

            // 2) t_dramas
            // 将 lastWatchEpisodeTitle / guess_like / tags 等改为允许空
            kotlin.runCatching {
                // 创建新表
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `t_dramas_new` (
                        `id` INTEGER NOT NULL, 
                        `source_drama_id` TEXT, 
                        `title` TEXT, 
                        `cover_url` TEXT, 
                        `introduction` TEXT, 
                        `total_episodes` INTEGER NOT NULL, 
                        `iscompleted` INTEGER NOT NULL, 
                        `author` TEXT, 
                        `paid_chapter_start_id` INTEGER NOT NULL, 
                        `episode_data_updateby` INTEGER NOT NULL, 
                        `yt_cover_url` TEXT, 
                        `episode_data` TEXT, 
                        `lastUpdateBy` INTEGER NOT NULL, 
                        `lastWatchEpisodeId` INTEGER NOT NULL, 
                        `lastWatchPosition` INTEGER NOT NULL, 
                        `lastTime` INTEGER NOT NULL, 
                        `groupId` INTEGER NOT NULL, 
                        `favFlag` INTEGER NOT NULL, 
                        `follows` INTEGER NOT NULL, 
                        `quality` INTEGER NOT NULL, 
                        `newFlag` INTEGER NOT NULL, 
                        `lastWatchEpisodeTitle` TEXT,  -- 去掉 NOT NULL
                        `guess_like` TEXT,              -- 去掉 NOT NULL
                        `tags` TEXT,                    -- 去掉 NOT NULL
                        PRIMARY KEY(`id`)
                    )
                """.trimIndent())

                // 将老表数据复制到新表
                database.execSQL("""
                    INSERT INTO `t_dramas_new` (
                        `id`, `source_drama_id`, `title`, `cover_url`, `introduction`, 
                        `total_episodes`, `iscompleted`, `author`, `paid_chapter_start_id`, 
                        `episode_data_updateby`, `yt_cover_url`, `episode_data`, `lastUpdateBy`, 
                        `lastWatchEpisodeId`, `lastWatchPosition`, `lastTime`, `groupId`, 
                        `favFlag`, `follows`, `quality`, `newFlag`, `lastWatchEpisodeTitle`, 
                        `guess_like`, `tags`
                    )
                    SELECT `id`, `source_drama_id`, `title`, `cover_url`, `introduction`, 
                           `total_episodes`, `iscompleted`, `author`, `paid_chapter_start_id`, 
                           `episode_data_updateby`, `yt_cover_url`, `episode_data`, `lastUpdateBy`, 
                           `lastWatchEpisodeId`, `lastWatchPosition`, `lastTime`, `groupId`, 
                           `favFlag`, `follows`, `quality`, `newFlag`, `lastWatchEpisodeTitle`, 
                           `guess_like`, `tags`
                    FROM `t_dramas`
                """.trimIndent())

                // 删除老表
                database.execSQL("DROP TABLE `t_dramas`")

                // 将新表重命名为 t_dramas
                database.execSQL("ALTER TABLE `t_dramas_new` RENAME TO `t_dramas`")

                // 创建索引（如果需要）
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_dramas_title_introduction` ON `t_dramas` (`title`, `introduction`)")
            }
        }
    }

    /**
     * Takes version 6 to 7. It rebuilds `t_user` so that `contentTags` is a plain nullable TEXT
     * column. It rebuilds `t_dramas` so that `lastWatchEpisodeTitle`, `guess_like` and `tags`
     * accept NULL. Every column in both tables is carried over by name.
     */
    internal val migration_6_7 = object : Migration(6, 7) {
        // The rebuild copies `contentTags`, `guess_like`, `source_drama_id` and `yt_cover_url` by
        // name. So the source tables must already have these columns, as steps 2→3/2→4, 4→5 and
        // 5→6 provide. The title/introduction index is recreated at the end of the `t_dramas`
        // block, because dropping the old table removes it.
        override fun migrate(database: SupportSQLiteDatabase) {
            // 6->7 的修改：修改 t_user -> `contentTags` 类型/约束

            // 1) t_user
            kotlin.runCatching {
                // 创建不同 NOT NULL 约束的新表
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `t_user_new` (
                        `uid` TEXT NOT NULL, 
                        `nickname` TEXT, 
                        `avatar_url` TEXT, 
                        `diamonds` INTEGER NOT NULL, 
                        `vip` INTEGER NOT NULL, 
                        `vip_expired` INTEGER NOT NULL, 
                        `registertime` INTEGER NOT NULL, 
                        `email` TEXT, 
                        `phone` TEXT, 
                        `login_platform` TEXT, 
                        `google_authtoken` TEXT, 
                        `did` TEXT, 
                        `subs_goldvip_expired` INTEGER NOT NULL, 
                        `hasReviewApp` INTEGER NOT NULL, 
                        `_id` INTEGER NOT NULL, 
                        `contentTags` TEXT,  
                        PRIMARY KEY(`uid`)
                    )
                """.trimIndent())

                // 将老表数据复制到新表
                database.execSQL("""
                    INSERT INTO `t_user_new` (
                        `uid`, `nickname`, `avatar_url`, `diamonds`, `vip`, `vip_expired`, 
                        `registertime`, `email`, `phone`, `login_platform`, `google_authtoken`, 
                        `did`, `subs_goldvip_expired`, `hasReviewApp`, `_id`, `contentTags`
                    )
                    SELECT `uid`, `nickname`, `avatar_url`, `diamonds`, `vip`, `vip_expired`, 
                           `registertime`, `email`, `phone`, `login_platform`, `google_authtoken`, 
                           `did`, `subs_goldvip_expired`, `hasReviewApp`, `_id`, `contentTags`
                    FROM `t_user`
                """.trimIndent())

                // 删除老表
                database.execSQL("DROP TABLE `t_user`")

                // 将新表重命名为 t_user
                database.execSQL("ALTER TABLE `t_user_new` RENAME TO `t_user`")
            }

            // 2) t_dramas
            // 将 lastWatchEpisodeTitle / guess_like / tags 等改为允许空
            kotlin.runCatching {
                // 创建新表
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS `t_dramas_new` (
                        `id` INTEGER NOT NULL, 
                        `source_drama_id` TEXT, 
                        `title` TEXT, 
                        `cover_url` TEXT, 
                        `introduction` TEXT, 
                        `total_episodes` INTEGER NOT NULL, 
                        `iscompleted` INTEGER NOT NULL, 
                        `author` TEXT, 
                        `paid_chapter_start_id` INTEGER NOT NULL, 
                        `episode_data_updateby` INTEGER NOT NULL, 
                        `yt_cover_url` TEXT, 
                        `episode_data` TEXT, 
                        `lastUpdateBy` INTEGER NOT NULL, 
                        `lastWatchEpisodeId` INTEGER NOT NULL, 
                        `lastWatchPosition` INTEGER NOT NULL, 
                        `lastTime` INTEGER NOT NULL, 
                        `groupId` INTEGER NOT NULL, 
                        `favFlag` INTEGER NOT NULL, 
                        `follows` INTEGER NOT NULL, 
                        `quality` INTEGER NOT NULL, 
                        `newFlag` INTEGER NOT NULL, 
                        `lastWatchEpisodeTitle` TEXT,  -- 去掉 NOT NULL
                        `guess_like` TEXT,              -- 去掉 NOT NULL
                        `tags` TEXT,                    -- 去掉 NOT NULL
                        PRIMARY KEY(`id`)
                    )
                """.trimIndent())

                // 将老表数据复制到新表
                database.execSQL("""
                    INSERT INTO `t_dramas_new` (
                        `id`, `source_drama_id`, `title`, `cover_url`, `introduction`, 
                        `total_episodes`, `iscompleted`, `author`, `paid_chapter_start_id`, 
                        `episode_data_updateby`, `yt_cover_url`, `episode_data`, `lastUpdateBy`, 
                        `lastWatchEpisodeId`, `lastWatchPosition`, `lastTime`, `groupId`, 
                        `favFlag`, `follows`, `quality`, `newFlag`, `lastWatchEpisodeTitle`, 
                        `guess_like`, `tags`
                    )
                    SELECT `id`, `source_drama_id`, `title`, `cover_url`, `introduction`, 
                           `total_episodes`, `iscompleted`, `author`, `paid_chapter_start_id`, 
                           `episode_data_updateby`, `yt_cover_url`, `episode_data`, `lastUpdateBy`, 
                           `lastWatchEpisodeId`, `lastWatchPosition`, `lastTime`, `groupId`, 
                           `favFlag`, `follows`, `quality`, `newFlag`, `lastWatchEpisodeTitle`, 
                           `guess_like`, `tags`
                    FROM `t_dramas`
                """.trimIndent())

                // 删除老表
                database.execSQL("DROP TABLE `t_dramas`")

                // 将新表重命名为 t_dramas
                database.execSQL("ALTER TABLE `t_dramas_new` RENAME TO `t_dramas`")

                // 创建索引（如果需要）
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_dramas_title_introduction` ON `t_dramas` (`title`, `introduction`)")
            }
        }
    }

    /**
     * Takes version 7 to 8 and is the last step in `migrations`. Every path to 8 ends with it,
     * since it is the only step that starts at 7.
     */
    internal val migration_7_8 = object : Migration(7, 8) {
        // Unlike the guarded steps, this has no `runCatching`, so a failed ALTER propagates out of
        // `migrate` and the upgrade does not complete.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing drama rows get 0 for `subTitleAddTime`. The default is required because the
            // column is NOT NULL.
            database.execSQL("ALTER TABLE `t_dramas` ADD `subTitleAddTime` INTEGER NOT NULL default 0")
        }
    }

}
