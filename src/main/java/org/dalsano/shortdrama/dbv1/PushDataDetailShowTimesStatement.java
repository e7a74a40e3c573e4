/*
 * Holds one reusable UPDATE that sets showTimes for the t_pushdetail_v1 row with the given dataid.
 * The first argument is the showTimes value and the second is the dataid.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PushDataDetailShowTimesStatement extends SharedSQLiteStatement {
  @NonNull
  @Override
  public String createQuery() {
    final String _query = "UPDATE t_pushdetail_v1 SET showTimes=? WHERE dataid =?";
    return _query;
  }

  public PushDataDetailShowTimesStatement(RoomDatabase database) {
    super(database);
  }
}
