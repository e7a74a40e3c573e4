package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for httpTTS; the DAO declares no query yet, so it only holds the database.
 */
public final class HttpTTSDao_Impl implements HttpTTSDao {
  private final RoomDatabase __db;

  public HttpTTSDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
