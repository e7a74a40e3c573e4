/*
 * Holds a shared, reusable statement that sets lastTime for one t_countdown_evt row chosen by id;
 * whoever acquires it binds lastTime to parameter 1 and id to parameter 2.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CountDownEvtDaoImplClosure4 extends SharedSQLiteStatement {
  public CountDownEvtDaoImplClosure4(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "update t_countdown_evt set lastTime=? where id = ? ";
    return _query;
  }
}
