/*
 * Holds the delete behind DramaResourceDao_Impl.deleteBefore; its one placeholder is an updatedBy
 * cutoff, and rows at or below it are removed.
 */
package org.dalsano.shortdrama.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DramaResourceDeleteBeforeStatement extends SharedSQLiteStatement {
  DramaResourceDeleteBeforeStatement(RoomDatabase __db) {
    super(__db);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "DELETE FROM t_drama_resources WHERE updatedBy <=?";
    return _query;
  }
}
