/*
 * Supplies every schema migration Room may apply when opening the database.
 */
package org.dalsano.shortdrama.db

import androidx.room.migration.Migration

//数据库升级/迁移列表
/**
 * gather all the migration classes.
 */
internal object MigrationList : () -> Array<Migration> {
    /**
     * Besides single steps, the list holds jumps such as 2→4 and 4→7, so Room can reach version 8
     * from older files by several paths.
     */
    override fun invoke(): Array<Migration> =
        arrayOf(
            DatabaseMigrations.migration_1_2,
            DatabaseMigrations.migration_2_3,
            DatabaseMigrations.migration_2_4,
            DatabaseMigrations.migration_3_4,
            DatabaseMigrations.migration_4_5,
            DatabaseMigrations.migration_5_6,
            DatabaseMigrations.migration_4_7,
            DatabaseMigrations.migration_5_7,
            DatabaseMigrations.migration_6_7,
            DatabaseMigrations.migration_7_8,
        )
}
