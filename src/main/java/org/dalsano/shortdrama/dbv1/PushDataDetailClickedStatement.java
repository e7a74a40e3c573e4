/*
 * Holds one reusable UPDATE that sets the clicked column for the t_pushdetail_v1 row with the
 * given dataid. The first argument is the clicked value and the second is the dataid.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PushDataDetailClickedStatement extends SharedSQLiteStatement {
  @NonNull
  @Override
  public String createQuery() {
    final String _query = "UPDATE t_pushdetail_v1 SET clicked=? WHERE dataid =?";
    return _query;
  }

  public PushDataDetailClickedStatement(RoomDatabase database) {
    super(database);
  }
}
