package org.dalsano.shortdrama.db

import androidx.room.Room
import org.dalsano.core.extension.appCtx

/**
 * The older database (apps.db, version 8). The app reads it only to carry its dramas and users
 * into reader.db (RaldeRexAppExt.upgradeAppDatabase); built once on first access.
 */
val appDb: AppDatabase by lazy {
    Room.databaseBuilder(appCtx, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
        .addMigrations(*DatabaseMigrations.migrations)
        .allowMainThreadQueries()
        .addCallback(AppDatabase.dbCallback)
        .build()
}
