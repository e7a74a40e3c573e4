/*
 * Deletes t_pushdetail_v1 rows by dataid: bind puts only the entity's dataid into the single
 * placeholder, so no other PushDataDetail field takes part in the match.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class PushDataDetailDeleteAdapter extends EntityDeletionOrUpdateAdapter<PushDataDetail> {
  @Override
  public String createQuery() {
    return "DELETE FROM `t_pushdetail_v1` WHERE `dataid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PushDataDetail value) {
    stmt.bindString(1, value.getDataid());
  }

  public PushDataDetailDeleteAdapter(RoomDatabase database) {
    super(database);
  }
}
