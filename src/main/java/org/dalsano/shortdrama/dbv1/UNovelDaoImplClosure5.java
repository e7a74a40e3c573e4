/*
 * Reusable statement taking no parameters that deletes every t_u_novels row whose favFlag equals
 * 1; rows with any other favFlag value stay.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UNovelDaoImplClosure5 extends SharedSQLiteStatement {
  public UNovelDaoImplClosure5(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "DELETE FROM t_u_novels where favFlag = 1";
    return _query;
  }
}
