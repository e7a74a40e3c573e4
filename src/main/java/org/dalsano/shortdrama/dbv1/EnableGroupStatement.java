/*
 * Holds the one SQL update that marks a group as shown by setting show to 1 for the groupId bound
 * to its single placeholder.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class EnableGroupStatement extends SharedSQLiteStatement {
  EnableGroupStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "update t_reader_groups set show = 1 where groupId = ?";
    return _query;
  }
}
