/*
 * Reusable statement that gives one t_url_cache row a new cachedPath and last_update; the
 * parameters go cachedPath, then last_update, then url_md5 as the key.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UrlResourceCacheUpdateResourceStatement extends SharedSQLiteStatement {
  public UrlResourceCacheUpdateResourceStatement(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "UPDATE t_url_cache set cachedPath=?, last_update =? WHERE url_md5 =?";
    return _query;
  }
}
