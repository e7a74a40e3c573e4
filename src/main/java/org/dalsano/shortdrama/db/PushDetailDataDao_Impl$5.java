/*
 * Reusable delete for rows whose positive endTime falls before the bound time plus 1800, or whose
 * show count has reached a positive show limit.
 */
package org.dalsano.shortdrama.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PushDetailDataDao_Impl$5 extends SharedSQLiteStatement {
  protected PushDetailDataDao_Impl$5(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM t_pushdetail  where (endTime > 0 and endTime < (? + 1800)) or (showTimes >= maxShowLimit and maxShowLimit > 0)";
    return _query;
  }
}
