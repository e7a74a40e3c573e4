package org.dalsano.shortdrama.dbv1;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * This is one pooled statement shared by every deleteExpired call. Callers bind its single
 * placeholder.
 */
class ExpiredDeleteStatement extends SharedSQLiteStatement {
  ExpiredDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public String createQuery() {
    // It removes each row whose endTime is positive and less than the bound value.
    final String _query = "delete from t_userinfo_listItem where endTime > 0 and endTime <?";
    return _query;
  }
}
