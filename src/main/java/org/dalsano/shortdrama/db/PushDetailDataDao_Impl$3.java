package org.dalsano.shortdrama.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PushDetailDataDao_Impl$3 extends SharedSQLiteStatement {
  protected PushDetailDataDao_Impl$3(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // Sets an absolute value; the caller supplies the new count.
    final String _query = "UPDATE t_pushdetail SET showTimes=? WHERE dataid =?";
    return _query;
  }
}
