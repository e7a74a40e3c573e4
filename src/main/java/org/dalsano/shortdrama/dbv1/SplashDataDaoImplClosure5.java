/*
 * Holds a reusable statement that sets clicked on one splash row; the caller binds the new value
 * at index 1 and the dataid at index 2 before executing.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SplashDataDaoImplClosure5 extends SharedSQLiteStatement {
  public SplashDataDaoImplClosure5(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    final String _query = "UPDATE t_splashes SET clicked=? WHERE dataid =?";
    return _query;
  }
}
