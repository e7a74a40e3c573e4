/*
 * Reusable statement deleting the t_u_novels row whose id is bound at index 1; it does the same
 * work as the entity deletion adapter but takes a bare id.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UNovelDaoImplClosure7 extends SharedSQLiteStatement {
  public UNovelDaoImplClosure7(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "DELETE FROM t_u_novels where id =?";
    return _query;
  }
}
