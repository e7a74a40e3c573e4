/*
 * Reusable statement recording reading progress on one t_u_novels row: the caller binds
 * lastWatchOffset at index 1, lastTime at index 2 and the id at index 3.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UNovelDaoImplClosure6 extends SharedSQLiteStatement {
  public UNovelDaoImplClosure6(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "UPDATE t_u_novels set lastWatchOffset =?, lastTime =?  where id =?";
    return _query;
  }
}
