/*
 * Reusable statement setting guess_like on the t_u_novels row with a matching id; the caller binds
 * the new value at index 1 and the id at index 2.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UNovelDaoImplClosure8 extends SharedSQLiteStatement {
  public UNovelDaoImplClosure8(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "UPDATE t_u_novels SET guess_like = ? WHERE id = ? ";
    return _query;
  }
}
