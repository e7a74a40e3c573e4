/*
 * Holds the update behind FuncItemDao_Impl.upOpenState: the first placeholder is the new
 * openState, the second the uri that selects rows.
 */
package org.dalsano.shortdrama.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FuncItemUpOpenStateStatement extends SharedSQLiteStatement {
  FuncItemUpOpenStateStatement(RoomDatabase __db) {
    super(__db);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "update t_labfuncs set openState = ? where uri = ?";
    return _query;
  }
}
