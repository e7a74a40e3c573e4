/*
 * Writes a WvCdnVerInfo into t_wvcdn_version with INSERT OR REPLACE, so saving a record whose
 * u_novel_id already exists replaces that row. bind reads the three public fields straight into
 * the placeholders in column order.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class WvCdnVerInfoInsertAdapter extends EntityInsertionAdapter<WvCdnVerInfo> {
  public WvCdnVerInfoInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `t_wvcdn_version` (`u_novel_id`,`version`,`oldBeanUpdateTime`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, WvCdnVerInfo value) {
    stmt.bindString(1, value.u_novel_id);
    stmt.bindLong(2, value.version);
    stmt.bindLong(3, value.oldBeanUpdateTime);
  }
}
