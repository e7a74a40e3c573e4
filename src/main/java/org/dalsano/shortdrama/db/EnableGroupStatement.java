/*
 * Holds the SQL that marks one group as shown, which Room compiles once and shares across
 * enableGroup calls; its single parameter is the groupId.
 */
package org.dalsano.shortdrama.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class EnableGroupStatement extends SharedSQLiteStatement {
    EnableGroupStatement(RoomDatabase database) {
      super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
      final String _query = "update drama_groups set show = 1 where groupId = ?";
      return _query;
    }
  }
