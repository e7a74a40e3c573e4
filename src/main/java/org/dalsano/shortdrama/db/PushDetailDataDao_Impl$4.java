/*
 * Reusable update that sets a row's clicked count. The owner binds the new count first and the
 * dataid second.
 */
package org.dalsano.shortdrama.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PushDetailDataDao_Impl$4 extends SharedSQLiteStatement {
  protected PushDetailDataDao_Impl$4(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE t_pushdetail SET clicked=? WHERE dataid =?";
    return _query;
  }
}
