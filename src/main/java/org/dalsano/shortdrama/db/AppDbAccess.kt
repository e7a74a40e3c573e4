package org.dalsano.shortdrama.db

/**
 * The older database, see [appDb].
 */
fun getAppDb(): AppDatabase = appDb
