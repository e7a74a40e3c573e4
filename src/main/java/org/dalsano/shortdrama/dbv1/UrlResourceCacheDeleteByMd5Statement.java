/*
 * Reusable statement removing the t_url_cache row whose url_md5 is bound at index 1; it backs the
 * DAO's delete-by-string path.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UrlResourceCacheDeleteByMd5Statement extends SharedSQLiteStatement {
  public UrlResourceCacheDeleteByMd5Statement(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "DELETE FROM t_url_cache WHERE url_md5=?";
    return _query;
  }
}
