/*
 * Maps a UrlResourceCache onto one t_url_cache row for Room's insertion adapter, binding its eight
 * fields to the placeholders in column order.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class UrlResourceCacheInsertAdapter extends EntityInsertionAdapter<UrlResourceCache> {
  public UrlResourceCacheInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // With INSERT OR REPLACE, a conflicting existing row is removed and the new one inserted, so
    // caching a URL again overwrites its stored path, time and header fields.
    return "INSERT OR REPLACE INTO `t_url_cache` (`url_md5`,`url_full`,`cachedPath`,`last_update`,`version`,`mimeType`,`encoding`,`contentType`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, UrlResourceCache value) {
    stmt.bindString(1, value.getUrl_md5());
    stmt.bindString(2, value.getUrl_full());
    // cachedPath, mimeType, encoding and contentType use bindNull when absent, while url_md5 and
    // url_full are bound directly as strings.
    if (value.getCachedPath() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCachedPath());
    }
    stmt.bindLong(4, value.getLast_update());
    stmt.bindLong(5, value.getVersion());
    if (value.getMimeType() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getMimeType());
    }
    if (value.getEncoding() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getEncoding());
    }
    if (value.getContentType() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getContentType());
    }
  }
}
