/*
 * Deletes a SplashData row from t_splashes by matching its dataid; bind reads only that key for
 * each entity passed in, so the other fields play no part.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SplashDataDaoImplClosure3 extends EntityDeletionOrUpdateAdapter<SplashData> {
  public SplashDataDaoImplClosure3(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `t_splashes` WHERE `dataid` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, SplashData value) {
    stmt.bindLong(1, value.getDataid());
  }
}
