/*
 * Holds a shared, reusable statement that deletes every t_countdown_evt row in one group; whoever
 * acquires it binds the groupId to its single parameter.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CountDownEvtDaoImplClosure5 extends SharedSQLiteStatement {
  public CountDownEvtDaoImplClosure5(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "delete from t_countdown_evt where groupId = ?";
    return _query;
  }
}
