/*
 * Deletes a UNovel row from t_u_novels by its string id for Room's deletion adapter; bind reads
 * only getId, so an entity just needs a matching id to be removed, and an unmatched id removes
 * nothing.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class UNovelDaoImplClosure3 extends EntityDeletionOrUpdateAdapter<UNovel> {
  public UNovelDaoImplClosure3(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `t_u_novels` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, UNovel value) {
    stmt.bindString(1, value.getId());
  }
}
