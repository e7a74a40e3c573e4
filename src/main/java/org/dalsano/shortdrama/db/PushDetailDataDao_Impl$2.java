/*
 * Deletes a push detail row by matching only its dataid. The other fields of the passed entity do
 * not affect which row is removed.
 */
package org.dalsano.shortdrama.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reusable update that sets a row's show count. The owner binds the new count to the first
 * placeholder and the dataid to the second.
 */
class PushDetailDataDao_Impl$2 extends EntityDeletionOrUpdateAdapter<PushDataDetail> {
  protected PushDetailDataDao_Impl$2(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `t_pushdetail` WHERE `dataid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PushDataDetail value) {
    stmt.bindString(1, value.dataid);
  }
}
