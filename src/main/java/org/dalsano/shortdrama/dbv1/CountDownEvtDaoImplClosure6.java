/*
 * Holds a shared, reusable statement that deletes every t_countdown_evt row whose endTime is at or
 * before the bound value. For example, binding 100 removes rows with endTime 99 or 100 but keeps
 * one with 101.
 */
package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CountDownEvtDaoImplClosure6 extends SharedSQLiteStatement {
  public CountDownEvtDaoImplClosure6(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "delete from t_countdown_evt where endTime <= ?";
    return _query;
  }
}
