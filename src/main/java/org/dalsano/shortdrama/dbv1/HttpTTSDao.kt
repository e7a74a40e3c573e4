package org.dalsano.shortdrama.dbv1

import androidx.room.Dao

/**
 * The httpTTS table is part of the schema; no screen reads or writes it yet.
 */
@Dao
interface HttpTTSDao
