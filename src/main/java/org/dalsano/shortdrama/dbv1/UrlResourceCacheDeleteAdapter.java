/*
 * Deletes a UrlResourceCache row from t_url_cache by url_md5 for Room's deletion adapter; bind
 * reads only that field, and an entity whose key matches no row deletes nothing.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class UrlResourceCacheDeleteAdapter extends EntityDeletionOrUpdateAdapter<UrlResourceCache> {
  public UrlResourceCacheDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `t_url_cache` WHERE `url_md5` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, UrlResourceCache value) {
    stmt.bindString(1, value.getUrl_md5());
  }
}
